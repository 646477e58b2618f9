// Stand-in for androidx's text direction heuristic: an algorithm (or none) and the direction used when it cannot decide.
package H;

import text.bidi.DirectionHeuristicBase;

public final class i_2 extends DirectionHeuristicBase {
    public final boolean defaultRtl;

    public i_2(g_2 algorithm, boolean defaultRtl) {
        super(algorithm);
        this.defaultRtl = defaultRtl;
    }

    @Override
    public final boolean defaultIsRtl() {
        return defaultRtl;
    }
}
