// Stand-in for an androidx ActivityCompat static (compile-only).
package compat;

public class ActivityHelpers {
    public static int flags;
}
