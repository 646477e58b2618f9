/*
 * Holds the touch position, progress and swipe edge of a platform back event as final fields. The
 * constructor copies all four once through the shared BackEventApi34 helper, and toString prints
 * them in that order.
 */
package androidx.activity;

import android.window.BackEvent;

public final class BackEventCompat {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    /**
     * Each instance is a fixed snapshot of the event at construction.
     */
    public BackEventCompat(BackEvent backEvent) {
        BackEventApi34 backEventHelper = BackEventApi34.a;
        float touchX = backEventHelper.touchX(backEvent);
        float touchY = backEventHelper.touchY(backEvent);
        float progress = backEventHelper.progress(backEvent);
        int swipeEdge = backEventHelper.swipeEdge(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    public final String toString() {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + '}';
    }
}
