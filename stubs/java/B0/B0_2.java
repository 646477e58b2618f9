// Stand-in for ExoPlayer's PlaybackInfo: the player's state as one value; each change makes a copy.
package B0;

public final class B0_2 {
    /** The period id while the timeline is empty. */
    public static final PeriodId PLACEHOLDER = new PeriodId(new Object());

    /** timeline */
    public final Y0_2 a;
    /** periodId */
    public final PeriodId b;
    /** playbackState: 1 idle, 2 buffering, 3 ready, 4 ended */
    public final int e;
    /** playbackError */
    public final Object f;
    /** loadingMediaPeriodId */
    public final PeriodId k;
    /** playWhenReady */
    public final boolean l;
    /** bufferedPositionUs, totalBufferedDurationUs, positionUs */
    public long p;
    public long q;
    public long r;

    public B0_2(Y0_2 timeline, PeriodId periodId, int playbackState, Object playbackError, PeriodId loadingMediaPeriodId,
            boolean playWhenReady, long bufferedPositionUs, long totalBufferedDurationUs, long positionUs) {
        a = timeline;
        b = periodId;
        e = playbackState;
        f = playbackError;
        k = loadingMediaPeriodId;
        l = playWhenReady;
        p = bufferedPositionUs;
        q = totalBufferedDurationUs;
        r = positionUs;
    }

    /** createDummy: empty timeline, idle, not playing. */
    static B0_2 placeholder() {
        return new B0_2(Y0_2.EMPTY, PLACEHOLDER, 1, null, PLACEHOLDER, false, 0, 0, 0);
    }

    /** copyWithPlaybackState */
    public B0_2 e(int playbackState) {
        return new B0_2(a, b, playbackState, f, k, l, p, q, r);
    }

    /** copyWithLoadingMediaPeriodId */
    public B0_2 a(PeriodId loadingMediaPeriodId) {
        return new B0_2(a, b, e, f, loadingMediaPeriodId, l, p, q, r);
    }

    B0_2 withPlayWhenReady(boolean playWhenReady) {
        return new B0_2(a, b, e, f, k, playWhenReady, p, q, r);
    }

    B0_2 withError(Object playbackError) {
        return new B0_2(a, b, e, playbackError, k, l, p, q, r);
    }

    B0_2 withTimeline(Y0_2 timeline, PeriodId periodId, long positionUs) {
        return new B0_2(timeline, periodId, e, f, periodId, l, positionUs, 0, positionUs);
    }

    B0_2 withPosition(long positionUs) {
        return new B0_2(a, b, e, f, k, l, positionUs, 0, positionUs);
    }

    /** MediaPeriodId: a is the period's uid. */
    public static final class PeriodId {
        public final Object a;

        public PeriodId(Object uid) {
            a = uid;
        }
    }
}
