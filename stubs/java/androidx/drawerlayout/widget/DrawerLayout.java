// Stand-in for androidx DrawerLayout (compile-only).
package androidx.drawerlayout.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public boolean x;

    public DrawerLayout(Context context) {
        super(context);
    }

    public View d(int gravity) {
        return null;
    }

    public int g(View drawer) {
        return 0;
    }

    public void b(View drawer) {
    }
}
