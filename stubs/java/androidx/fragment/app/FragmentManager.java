// Stand-in for androidx FragmentManager: what the pager adapter is built with; nothing here asks it for anything.
package androidx.fragment.app;

public class FragmentManager {
}
