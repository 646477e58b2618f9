// Stand-in for Material AppBarLayout: a vertical bar that records whether it was asked to expand.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public boolean expanded = true;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    // Nothing here collapses, so expanding only records the state.
    public void d(boolean expanded, boolean animate, boolean force) {
        this.expanded = expanded;
    }
}
