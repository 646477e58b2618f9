/*
 * Saves an activity's result registry into a Bundle under four fixed keys: the request codes and
 * keys of keyToRequestCode, the launched keys, and a copy of the pending results.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry;

import savedstate.StateProvider;

import java.util.ArrayList;
import java.util.HashMap;

public final class ActivityResultStateProvider implements StateProvider {
    public final ComponentActivity activity;

    public ActivityResultStateProvider(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        ActivityResultRegistry registry = this.activity.activityResultRegistry;
        HashMap map = registry.keyToRequestCode;
        // Codes and keys come from the same HashMap, with no change to it between the two reads,
        // so position i in the codes list matches position i in the keys list.
        bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList(map.values()));
        bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList(map.keySet()));
        bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(registry.launchedKeys));
        // A clone is stored rather than the registry's own Bundle, so later puts into
        // pendingResults don't reach the saved state.
        bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle) registry.pendingResults.clone());
        return bundle;
    }
}
