package androidx.activity;

import android.os.Bundle;

import savedstate.StateProvider;

import java.util.ArrayList;
import java.util.HashMap;

public final class f_2 implements StateProvider {
    public final ComponentActivity a;

    public f_2(ComponentActivity componentActivity) {
        this.a = componentActivity;
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        androidx.activity.result.f_2 registry = this.a.q;
        HashMap map = registry.b;
        // Values and keys come from the same unmodified HashMap, so the two lists line up index by
        // index.
        bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList(map.values()));
        bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList(map.keySet()));
        bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(registry.d));
        // A clone is stored, so later changes to the pending results leave this bundle's top level
        // as it was saved.
        bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle) registry.g.clone());
        return bundle;
    }
}
