// Stand-in for androidx DrawerLayout's drag callback (compile-only).
package drawer;

import androidx.drawerlayout.widget.DrawerLayout;

import drag.DragHelper;

public class DrawerDragCallback {
    public DragHelper dragHelper;
    public int gravity;
    public DrawerLayout drawerLayout;
}
