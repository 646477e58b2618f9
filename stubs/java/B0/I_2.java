// Stand-in for ExoPlayer's ExoPlayerImpl: a player that decodes nothing. Its internal player (P_2) pulls the bytes of
// the first playlist item through that item's data source on a loader thread and reports READY, ENDED or an error back
// on the application thread, where the state change goes to the listeners.
package B0;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;

import A1.t_2;
import A1.u_2;

import B1.E_2;
import B1.H_2;
import B1.ListenerSet;
import B1.a_2;
import B1.n_2;

import G0.k_2;

import analytics.EventCollector;

import d1.d0_2;
import d1.l_2;

import java.util.ArrayList;
import java.util.List;

import com.google.common.collect.ImmutableMap;

public final class I_2 {
    private static final long TIME_UNSET = -9223372036854775807L;

    /** audioFocusManager */
    public final f_2 A;
    /** streamVolumeManager */
    public final S0_2 B;
    /** wakeLockManager, wifiLockManager */
    public final LockManager C = new LockManager();
    public final LockManager D = new LockManager();
    /** shuffleModeEnabled */
    public boolean G;
    /** pendingOperationAcks */
    public int H;
    /** shuffleOrder */
    public d0_2 M = new d0_2(0);
    /** keepSessionIdAudioTrack */
    public AudioTrack P;
    /** ownedSurface */
    public Surface R;
    /** audioSessionId */
    public final int U;
    /** playbackInfo */
    public B0_2 c0 = B0_2.placeholder();
    /** trackSelector (a y1.p_2) */
    public final Object h = new y1.p_2();
    /** playbackInfoUpdateHandler, on the application looper */
    public final E_2 i;
    /** internalPlayer */
    public final P_2 k;
    /** listeners */
    public final ListenerSet<G0_2> l = new ListenerSet<>();
    /** mediaSourceHolderSnapshots: the playlist's media sources */
    public final ArrayList o = new ArrayList();
    /** mediaSourceFactory */
    public final l_2 q;
    /** analyticsCollector (an analytics.EventCollector) */
    public final Object r;
    /** bandwidthMeter (an A1.t_2) */
    public final Object t;
    /** audioBecomingNoisyManager */
    public final NoisyManager z = new NoisyManager();
    private final Looper applicationLooper;
    /** The current item's data source opened with a known length (not -1). */
    volatile boolean seekable;

    public I_2(v_2 builder) {
        Context context = builder.a;
        Looper looper = Looper.myLooper();
        applicationLooper = looper != null ? looper : Looper.getMainLooper();
        i = new E_2(new Handler(applicationLooper));
        r = new EventCollector(new E_2(new Handler(applicationLooper)));
        t = new t_2(context, ImmutableMap.of(), 2000, a_2.a, false);
        q = new l_2(new u_2(context), new k_2());
        A = new f_2(this);
        B = new S0_2(context);
        int sessionId = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).generateAudioSessionId();
        U = sessionId == AudioManager.ERROR ? 0 : sessionId;
        k = new P_2(this);
    }

    /** verifyApplicationThread */
    public void O() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread. Current thread: '"
                    + Thread.currentThread().getName() + "' Expected thread: '" + applicationLooper.getThread().getName() + "'");
        }
    }

    /** setPlayWhenReady */
    public void G(boolean playWhenReady) {
        O();
        if (c0.l == playWhenReady) {
            return;
        }
        H++;
        c0 = c0.withPlayWhenReady(playWhenReady);
        k.n.a.obtainMessage(1, playWhenReady ? 1 : 0, 0).sendToTarget();
    }

    /** getPlayWhenReady */
    public boolean w() {
        O();
        return c0.l;
    }

    /** prepare */
    public void D() {
        O();
        if (c0.e != 1) {
            return;
        }
        B0_2 info = c0.withError(null).e(c0.a.q() ? 4 : 2);
        H++;
        k.n.d(0);
        M(info, 1, 1, false, false, 5, TIME_UNSET, -1, false);
    }

    /** stop, with the error to report (or null) */
    public void J(Object error) {
        B0_2 info = c0.a(c0.b);
        info.p = info.r;
        info.q = 0;
        info = info.e(1);
        if (error != null) {
            info = info.withError(error);
        }
        H++;
        k.n.d(6);
        M(info, 0, 1, false, false, 5, TIME_UNSET, -1, false);
    }

    /** getCurrentTimeline */
    public Y0_2 t() {
        return c0.a;
    }

    /** addMediaSourceHolders: the sources themselves serve as the playlist's holders. */
    public ArrayList j(int index, List sources) {
        ArrayList holders = new ArrayList();
        for (int n = 0; n < sources.size(); n++) {
            Object source = sources.get(n);
            holders.add(source);
            o.add(index + n, source);
        }
        M = new d0_2(o.size());
        return holders;
    }

    /** removeMediaSourceHolders(0, toIndex) */
    public void E(int toIndex) {
        for (int n = toIndex - 1; n >= 0; n--) {
            o.remove(n);
        }
        M = new d0_2(o.size());
    }

    /** getPeriodPositionUsAfterTimelineChanged */
    public Pair<Object, Long> v(Y0_2 oldTimeline, Y0_2 newTimeline) {
        return C(newTimeline, -1, TIME_UNSET);
    }

    /** maskWindowPositionMsOrGetPeriodPositionUs: null for an empty timeline. */
    public Pair<Object, Long> C(Y0_2 timeline, int windowIndex, long positionMs) {
        if (timeline.q()) {
            return null;
        }
        L0_2 playlist = (L0_2) timeline;
        if (windowIndex == -1 || windowIndex >= playlist.j) {
            windowIndex = playlist.a(G);
        }
        long positionUs = positionMs == TIME_UNSET ? 0 : H_2.L(positionMs);
        return Pair.create(playlist.uid(windowIndex), positionUs);
    }

    /** maskTimelineAndPosition */
    public B0_2 B(B0_2 info, Y0_2 timeline, Pair<Object, Long> periodPosition) {
        if (periodPosition == null) {
            return info.withTimeline(timeline, B0_2.PLACEHOLDER, 0);
        }
        return info.withTimeline(timeline, new B0_2.PeriodId(periodPosition.first), periodPosition.second);
    }

    /** getCurrentPositionUsInternal */
    public long s(B0_2 info) {
        return info.r;
    }

    /** updatePlaybackInfo: a change of state goes to the listeners at once. */
    public void M(B0_2 info, int timelineChangeReason, int playWhenReadyChangeReason, boolean seekProcessed,
            boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs,
            int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem) {
        B0_2 old = c0;
        c0 = info;
        if (old.e != info.e) {
            int state = info.e;
            l.l(4, listener -> listener.b(state));
        }
    }

    /** getCurrentWindowIndexInternal: the playlist starts at its first item. */
    public int u() {
        return 0;
    }

    /** getCurrentPosition in ms */
    public long r() {
        O();
        return c0.r / 1000;
    }

    /** getCurrentMediaItemIndex */
    public int p() {
        O();
        return u();
    }

    /**
     * seekTo: media of known length keeps the position (the loader reads on, as nothing decodes the bytes to seek
     * in); on media of unknown length, such as a live stream, the seek leaves the position as it is.
     */
    public void e(int mediaItemIndex, long positionMs, boolean isRepeatingCurrentItem) {
        O();
        if (seekable) {
            c0 = c0.withPosition(positionMs == TIME_UNSET ? 0 : H_2.L(positionMs));
        }
    }

    /** setVideoOutput: nothing is rendered. */
    public void setVideoOutput(Object videoOutput) {
    }

    /** A loader result, on the application thread; ignored once the player is stopped or released. */
    void onLoaderResult(int state, Exception error) {
        if (c0.e == 1) {
            return;
        }
        B0_2 info = c0.e(state);
        if (error != null) {
            n_2.g("ExoPlayerImplInternal", "Playback error", error);
            info = info.withError(error);
        }
        M(info, 0, 1, false, false, 5, TIME_UNSET, -1, false);
    }

    /** Wake and wifi lock manager: no lock is enabled, so staying awake takes nothing. */
    public static final class LockManager {
        public void f(boolean stayAwake) {
        }
    }

    /** Becoming-noisy manager: never enabled (the app has its own receiver). */
    public static final class NoisyManager {
        public void b(boolean enabled) {
        }
    }
}
