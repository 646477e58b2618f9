// Stand-in for a ViewCompat static view map (compile-only).
package viewcompat;

import java.util.WeakHashMap;

public class ViewRegistry {
    public static WeakHashMap views;
}
