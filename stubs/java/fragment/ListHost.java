// Stand-in for androidx ListFragment's focus target (compile-only).
package fragment;

import android.view.ViewGroup;

public class ListHost {
    public ViewGroup listContainer;
}
