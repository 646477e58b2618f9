// Stand-in for Material AppBarLayout: a vertical bar; nothing in it collapses, so there is nothing to expand.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void d(boolean expanded, boolean animate, boolean force) {
    }
}
