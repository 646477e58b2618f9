// Stand-in for androidx FragmentManager's commit target (compile-only).
package fragment;

public class FragmentManagerHost {

    public void executePending() {
    }
}
