// Stand-in for ExoPlayer's util.Log, passing through to android.util.Log.
package B1;

import android.util.Log;

public final class n_2 {
    public static void b(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.i(tag, message);
    }

    public static void g(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
