// Stand-in for androidx FragmentController: gives the activity's fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentController {
    private final FragmentManager fragmentManager;

    public FragmentController(Activity host) {
        fragmentManager = new FragmentManager(host);
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
