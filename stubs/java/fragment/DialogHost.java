// Stand-in for androidx DialogFragment's dismiss target (compile-only).
package fragment;

public class DialogHost {

    public void dismissDialog() {
    }
}
