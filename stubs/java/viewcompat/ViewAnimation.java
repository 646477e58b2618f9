// Stand-in for androidx ViewCompat.postOnAnimation (compile-only).
package viewcompat;

import android.view.View;

public class ViewAnimation {

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
