// Stand-in for androidx FragmentController: gives the activity's fragment manager.
package androidx.fragment.app;

public class FragmentController {
    private final FragmentManager fragmentManager = new FragmentManager();

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
