// Stand-in for androidx Toolbar: the platform Toolbar, whose menu the activity fills.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Predictive back is left to the platform.
    public void setBackInvokedCallbackEnabled(boolean enabled) {
    }

    public boolean w() {
        return showOverflowMenu();
    }
}
