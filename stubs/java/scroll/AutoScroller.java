// Stand-in for androidx AutoScrollHelper (compile-only).
package scroll;

import android.view.View;
import android.widget.ListView;

public class AutoScroller {
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public ScrollState scroller;
    public View target;
    public ListView list;

    public boolean shouldAnimate() {
        // Fixed false; androidx checks whether the target can scroll.
        return false;
    }
}
