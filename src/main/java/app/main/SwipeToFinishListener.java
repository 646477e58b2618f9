/*
 * Closes the player activity on a downward fling. Start y minus end y must lie between -1000 and
 * -100 pixels; sideways travel is ignored, and every fling is reported as handled.
 */
package app.main;

import android.view.GestureDetector;
import android.view.MotionEvent;

import in.solravel.digitalpunjabiradio.PlayerActivity;

public final class SwipeToFinishListener extends GestureDetector.SimpleOnGestureListener {
    public final PlayerActivity activity;
    public final int maxDistance;
    public final int minDistance;

    public SwipeToFinishListener(PlayerActivity playerActivity) {
        super();
        this.activity = playerActivity;
        this.minDistance = 100;
        this.maxDistance = 1000;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        float x = motionEvent.getX() - motionEvent2.getX();
        float y = motionEvent.getY() - motionEvent2.getY();
        Math.abs(x);
        float abs2 = Math.abs(y);
        // A fling from y 200 to 450 gives -250 and finishes; one from 450 to 200 gives 250 and
        // does not.
        if (abs2 >= minDistance && abs2 <= maxDistance && !(y > 0.0f)) {
            activity.finishMe(null);
        }
        return true;
    }
}
