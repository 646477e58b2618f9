// Stand-in for androidx ViewDragHelper (compile-only).
package drag;

import android.view.View;

/**
 * Nothing settles or moves here.
 */
public class DragHelper {
    public int edgeSize;

    public boolean continueSettling() {
        return false;
    }

    public void setDragState(int state) {
    }

    public boolean smoothSlideViewTo(View child, int left, int top) {
        return false;
    }
}
