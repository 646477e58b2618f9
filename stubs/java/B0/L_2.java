// Stand-in for ExoPlayer's ExoPlayerImplInternal.MediaSourceListUpdateMessage.
package B0;

import java.util.ArrayList;

import d1.d0_2;

public final class L_2 {
    public final ArrayList a;

    /**
     * Keeps only the holders and ignores the shuffle order, window index and position, all of
     * which ExoPlayer's message carries.
     */
    public L_2(ArrayList mediaSourceHolders, d0_2 shuffleOrder, int windowIndex, long positionUs) {
        a = mediaSourceHolders;
    }
}
