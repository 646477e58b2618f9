package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

/**
 * Runs a pending action on the next frame drawn by the activity's decor view.
 */
public final class ReportFullyDrawnExecutorImpl implements Executor, ViewTreeObserver.OnDrawListener, Runnable {
    // Without a pending action, the draw listener is removed once this time has passed.
    public final long endWatchTimeMillis;
    /**
     * The single pending action. A later execute() replaces one that has not yet run.
     */
    public Runnable currentRunnable;
    public final ComponentActivity j;
    /**
     * True while the draw listener is registered; it keeps viewCreated() from adding it twice.
     */
    public boolean onDrawScheduled;

    public ReportFullyDrawnExecutorImpl(ComponentActivity componentActivity) {
        this.j = componentActivity;
        // The deadline counts 10 000 ms from construction, not from the last execute().
        this.endWatchTimeMillis = SystemClock.uptimeMillis() + 10000;
        this.onDrawScheduled = false;
    }

    public final void viewCreated(View view) {
        if (this.onDrawScheduled) {
            return;
        }
        this.onDrawScheduled = true;
        view.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.currentRunnable = runnable;
        View decorView = this.j.getWindow().getDecorView();
        // With the listener in place, forcing a draw is enough. invalidate() may only be called on
        // the main thread, hence postInvalidate() elsewhere. Without the listener, the action runs
        // on the next animation frame through d_2 code 1.
        if (this.onDrawScheduled) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
                return;
            } else {
                decorView.postInvalidate();
                return;
            }
        }
        decorView.postOnAnimation(new d_2(this, 1));
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        Runnable runnable = this.currentRunnable;
        if (runnable != null) {
            runnable.run();
            this.currentRunnable = null;
            FullyDrawnReporter reporter = this.j.fullyDrawnReporter;
            boolean reported;
            synchronized (reporter.lock) {
                reported = reporter.reportedFullyDrawn;
            }
            // Removal happens only when reportedFullyDrawn, read under the lock, is true. It is
            // posted, because an OnDrawListener cannot be removed from inside onDraw. Clearing
            // onDrawScheduled lets viewCreated() add the listener again.
            if (reported) {
                this.onDrawScheduled = false;
                this.j.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        // Draws with no pending action drop the listener only after the deadline.
        if (SystemClock.uptimeMillis() > this.endWatchTimeMillis) {
            this.onDrawScheduled = false;
            this.j.getWindow().getDecorView().post(this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.j.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
