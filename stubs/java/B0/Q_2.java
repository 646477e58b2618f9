// Stand-in for ExoPlayer's ExoPlayerLibraryInfo: the registered modules.
package B0;

import java.util.HashSet;

public final class Q_2 {
    public static final HashSet a = new HashSet();
    public static String b = "goog.exo.core";
}
