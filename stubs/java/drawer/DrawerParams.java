// Stand-in for androidx DrawerLayout.LayoutParams (compile-only).
package drawer;

import android.view.ViewGroup;

/**
 * Lacks androidx's gravity field.
 */
public class DrawerParams extends ViewGroup.MarginLayoutParams {
    public boolean isPeeking;

    public DrawerParams(int width, int height) {
        super(width, height);
    }
}
