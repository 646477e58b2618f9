// Stand-in for a library logger (compile-only).
package logging;

import android.util.Log;

public class Logger {

    public static void warn(String tag, String msg, Throwable error) {
        Log.w(tag, msg, error);
    }
}
