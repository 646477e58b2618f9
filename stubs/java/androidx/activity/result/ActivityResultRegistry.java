// Stand-in for androidx ActivityResultRegistry: registered request codes, launched keys and pending results.
package androidx.activity.result;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityResultRegistry {
    public final HashMap<String, Integer> keyToRequestCode = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final Bundle pendingResults = new Bundle();
}
