// Stand-in for androidx TextDirectionHeuristicsCompat: a = LTR, b = RTL, c = FIRSTSTRONG_LTR.
package H;

public final class j_2 {
    public static final i_2 a = new i_2(null, false);
    public static final i_2 b = new i_2(null, true);
    public static final i_2 c = new i_2(new g_2(), false);
}
