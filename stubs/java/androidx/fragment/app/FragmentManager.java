// Stand-in for androidx FragmentManager: the host activity of the fragments.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentManager {
    public final Activity host;

    public FragmentManager(Activity host) {
        this.host = host;
    }
}
