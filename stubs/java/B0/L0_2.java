// Stand-in for ExoPlayer's PlaylistTimeline: one window per playlist item.
package B0;

import java.util.ArrayList;

import d1.d0_2;

public final class L0_2 extends Y0_2 {
    /** windowCount */
    public final int j;
    private final ArrayList snapshots;

    public L0_2(ArrayList snapshots, d0_2 shuffleOrder) {
        this.snapshots = new ArrayList(snapshots);
        j = snapshots.size();
    }

    @Override
    public boolean q() {
        return j == 0;
    }

    /** getFirstWindowIndex, -1 when empty */
    public int a(boolean shuffleModeEnabled) {
        return j == 0 ? -1 : 0;
    }

    /** The uid of a window's period: the item's media source. */
    public Object uid(int windowIndex) {
        return snapshots.get(windowIndex);
    }
}
