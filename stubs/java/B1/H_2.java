// Stand-in for ExoPlayer's util.Util: the SDK level, the device line and ms-to-us conversion.
package B1;

import android.os.Build;

public final class H_2 {
    /** SDK_INT */
    public static final int a = Build.VERSION.SDK_INT;
    /** DEVICE_DEBUG_INFO */
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a;

    /** msToUs: TIME_UNSET and TIME_END_OF_SOURCE pass through unchanged. */
    public static long L(long timeMs) {
        return (timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE) ? timeMs : timeMs * 1000;
    }
}
