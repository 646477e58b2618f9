// Stand-in for ExoPlayer's ExoPlayerImplInternal.MediaSourceListUpdateMessage.
package B0;

import java.util.ArrayList;

import d1.d0_2;

public final class L_2 {
    public final ArrayList a;
    public final d0_2 b;
    public final int c;
    public final long d;

    public L_2(ArrayList mediaSourceHolders, d0_2 shuffleOrder, int windowIndex, long positionUs) {
        a = mediaSourceHolders;
        b = shuffleOrder;
        c = windowIndex;
        d = positionUs;
    }
}
