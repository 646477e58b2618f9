// Stand-in for ExoPlayer's SystemHandlerWrapper: a Handler with ExoPlayer's short method names.
package B1;

import android.os.Handler;

public final class E_2 {
    public final Handler a;

    public E_2(Handler handler) {
        this.a = handler;
    }

    /** obtainSystemMessage */
    public static D_2 b() {
        return new D_2();
    }

    /** obtainMessage(what, obj) */
    public D_2 a(int what, Object obj) {
        D_2 message = b();
        message.a = a.obtainMessage(what, obj);
        return message;
    }

    /** post */
    public boolean c(Runnable runnable) {
        return a.post(runnable);
    }

    /** sendEmptyMessage */
    public boolean d(int what) {
        return a.sendEmptyMessage(what);
    }
}
