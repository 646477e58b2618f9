package androidx.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

/**
 * Runs a pending action on the next frame drawn by the activity's decor view.
 */
public final class l_2 implements Executor, ViewTreeObserver.OnDrawListener, Runnable {
    // Without a pending action, the draw listener is removed once this time has passed.
    public final long g;
    /**
     * The single pending action. A later execute() replaces one that has not yet run.
     */
    public Runnable h;
    public final ComponentActivity j;
    /**
     * True while the draw listener is registered. It guards a() against adding the listener twice.
     */
    public boolean i;

    public l_2(ComponentActivity componentActivity) {
        this.j = componentActivity;
        // The deadline counts 10 000 ms from construction, not from the last execute().
        this.g = SystemClock.uptimeMillis() + 10000;
        this.i = false;
    }

    public final void a(View view) {
        if (this.i) {
            return;
        }
        this.i = true;
        view.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.h = runnable;
        View decorView = this.j.getWindow().getDecorView();
        // With the listener in place, forcing a draw is enough. invalidate() may only be called on
        // the main thread, hence postInvalidate() elsewhere. Without the listener, the action runs
        // on the next animation frame through d_2 code 1.
        if (this.i) {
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
        Runnable runnable = this.h;
        if (runnable != null) {
            runnable.run();
            this.h = null;
            o_2 reporter = this.j.o;
            boolean reported;
            synchronized (reporter.a) {
                reported = reporter.b;
            }
            // Removal happens only when b, read under the lock a, is true. It is posted, because
            // an OnDrawListener cannot be removed from inside onDraw. Clearing i lets a() add the
            // listener again.
            if (reported) {
                this.i = false;
                this.j.getWindow().getDecorView().post(this);
                return;
            }
            return;
        }
        // Draws with no pending action drop the listener only after the deadline.
        if (SystemClock.uptimeMillis() > this.g) {
            this.i = false;
            this.j.getWindow().getDecorView().post(this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.j.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
