/*
 * Wraps the API 34 BackEvent constructor and its four getters behind the shared instance a, which
 * BackEventCompat uses to read every field of an event.
 */
package androidx.activity;

import android.window.BackEvent;

public final class BackEventApi34 {
    public static final BackEventApi34 a = new BackEventApi34();

    /**
     * Arguments go to the BackEvent constructor in the order touchX, touchY, progress, swipeEdge.
     */
    public final BackEvent createOnBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float progress(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    public final int swipeEdge(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }

    public final float touchX(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public final float touchY(BackEvent backEvent) {
        return backEvent.getTouchY();
    }
}
