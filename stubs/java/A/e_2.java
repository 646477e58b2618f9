// Stand-in for androidx ContextCompat's startForegroundService.
package A;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class e_2 {
    /**
     * Always calls Context.startForegroundService, which exists only from API 26, unlike
     * ContextCompat, which falls back to startService on older versions.
     */
    public static ComponentName b(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }
}
