/*
 * Drives the single player held in exoPlayer and mirrors its state to MusicService's media session
 * and foreground notification. Each constructor makes its controller the static instance and
 * creates wifi and wake locks from the system. EqualizerStateListener passes player state changes
 * into setPlaybackState. That method publishes a PlaybackStateCompat, then starts, refreshes or
 * stops the service's foreground notification to match. releasePlayer tears the player down step
 * by step and clears exoPlayer last, after which isPlaying reports false.
 */
package app.player;

import A1.t_2;

import B0.B0_2;
import B0.I_2;
import B0.J_2;
import B0.P_2;
import B0.Q_2;
import B0.S0_2;
import B0.f_2;

import B1.E_2;
import B1.H_2;
import B1.n_2;

import D0.h_2;

import app.playback2.MusicPlaybackBase;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.media.Spatializer;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.z_2;
import android.view.Surface;

import analytics.EventCollector;

import androidx.activity.d_2;

import d1.W_2;

import e.A_2;

import in.solravel.digitalpunjabiradio.service.MusicService;

import java.util.ArrayList;
import java.util.HashSet;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import y1.p_2;

public final class AudioPlaybackController extends MusicPlaybackBase {

   /**
    * Last constructed controller; each new controller overwrites it, even if the previous one
    * still holds a player.
    */
   public static AudioPlaybackController instance;
   /**
    * Audio session of the current player, which the equalizer attaches to. Each constructor resets
    * it to 0, and EqualizerStateListener sets it when the player reports state 3.
    */
   public static int audioSessionId;

   /**
    * The application context, so the controller does not hold on to the context it was given.
    */
   public final Context context;
   /**
    * Its i and h fields lead to the owning MusicService. setPlaybackState casts through them, so
    * they must hold exactly those types.
    */
   public final V0.b_2 callbacks;

   /**
    * The constructor creates both locks, but this class neither acquires nor releases either one.
    */
   public final WifiManager.WifiLock wifiLock;
   public final PowerManager.WakeLock wakeLock;
   public final t_2 loadControl;
   /**
    * Null until a player is assigned and again after releasePlayer. isPlaying and setPlaybackState
    * check for null; EqualizerStateListener does not.
    */
   public I_2 exoPlayer;

   /**
    * setPlaybackState sets this for state 1, and nothing in this class sets it back to false.
    */
   public boolean stopped;
   public int playbackState;
   public long lastPosition;
   /**
    * Seek position reported in place of the player's own position. -1 means none, and only
    * publishing state 3 clears it.
    */
   public int pendingSeekPosition;

   public MediaMetadataCompat metadata;
   public String currentUrl;


    /**
     * Constructing a second controller replaces instance and resets the shared session id to 0.
     * The locks are taken from the application context, not from the passed one.
     */
    public AudioPlaybackController(Context context, V0.b_2 callbacks) {
        super(context);
        exoPlayer = null;
        lastPosition = 1;
        pendingSeekPosition = -1;
        loadControl = new t_2(null, ImmutableMap.of(), 2000, B1.a_2.a, false);
        instance = this;
        audioSessionId = 0;
        this.context = context.getApplicationContext();
        this.callbacks = callbacks;
        WifiManager wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "MyWifiLock");
        PowerManager pm = (PowerManager) this.context.getApplicationContext().getSystemService("power");
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakeLock");
    }

    /**
     * False whenever no player is held, including after releasePlayer; otherwise the player's w()
     * decides.
     */
    @Override
    public final boolean isPlaying() {
        return exoPlayer != null && exoPlayer.w();
    }

    /**
     * Runs the player's whole teardown on one object, read here as both exoPlayer and impl, and
     * clears the field only at the very end. With no player held it does nothing, so a second call
     * has no effect.
     */
    public final void releasePlayer() {
        I_2 exoPlayer = this.exoPlayer;
        if (exoPlayer != null) {
            exoPlayer.O();
            exoPlayer.O();
            exoPlayer.A.e(1, exoPlayer.w());
            exoPlayer.J(null);
            new o1.c_2(exoPlayer.c0.r, ImmutableList.of());
            I_2 impl = this.exoPlayer;
            // Logs the release with the player's identity hash and the Q_2.b string, which is read
            // under the Q_2 class lock.
            StringBuilder sb = new StringBuilder();
            sb.append("Release ");
            sb.append(Integer.toHexString(System.identityHashCode(impl)));
            sb.append(" [ExoPlayerLib/2.18.5] [");
            sb.append(H_2.e);
            sb.append("] [");
            HashSet hashSet = Q_2.a;
            String str;
            synchronized (Q_2.class) {
                str = Q_2.b;
            }
            sb.append(str);
            sb.append("]");
            n_2.e("ExoPlayerImpl", sb.toString());
            impl.O();
            AudioTrack audioTrack;
            // Below API 21 a held AudioTrack is released and its reference dropped.
            if (H_2.a < 21 && (audioTrack = impl.P) != null) {
                audioTrack.release();
                impl.P = null;
            }
            impl.z.b(false);
            S0_2 volumeManager = impl.B;
            A_2 receiver = volumeManager.e;
            // The stream volume receiver is unregistered at most once. A RuntimeException from the
            // platform is logged and the reference is still cleared, so the release carries on.
            if (receiver != null) {
                try {
                    volumeManager.a.unregisterReceiver(receiver);
                } catch (RuntimeException e) {
                    n_2.g("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                }
                volumeManager.e = null;
            }
            impl.C.f(false);
            impl.D.f(false);
            f_2 audioFocus = impl.A;
            audioFocus.c = null;
            audioFocus.a();
            P_2 internalPlayer = impl.k;
            // Stays true when the internal player is already released or its thread is gone
            boolean z = true;
            // Under the internal player's lock: only if it is not yet released (E) and its thread
            // is alive does it send d(7) and call e0 with a J_2 and A, then reread E. A dead
            // thread skips this and leaves z true.
            synchronized (internalPlayer) {
                if (!internalPlayer.E && internalPlayer.p.getThread().isAlive()) {
                    internalPlayer.n.d(7);
                    internalPlayer.e0(new J_2(internalPlayer, 0), internalPlayer.A);
                    z = internalPlayer.E;
                }
            }
            // If E is still false afterwards, an event with code 10 is queued on l before l.k()
            // runs.
            if (!z) {
                impl.l.l(10, new p0.b_2(13));
            }
            impl.l.k();
            // Drops every pending message on the player's handler so nothing queued runs against
            // the released player.
            impl.i.a.removeCallbacksAndMessages(null);
            ((t_2) impl.t).b.L(impl.r);
            // c0 is replaced by e(1), then by a(b) of that result, whose p takes r and whose q is
            // set to 0.
            B0_2 playbackInfo = impl.c0.e(1);
            impl.c0 = playbackInfo;
            B0_2 resetInfo = playbackInfo.a(playbackInfo.b);
            impl.c0 = resetInfo;
            resetInfo.p = resetInfo.r;
            impl.c0.q = 0;
            // The analytics release is posted as a d_2 task on the collector's own handler n
            // instead of running here.
            EventCollector analytics = (EventCollector) impl.r;
            E_2 handler = analytics.n;
            W_2.t(handler);
            handler.c(new d_2(analytics, 9));
            p_2 trackSelector = (p_2) impl.h;
            // On API 32 and up, under the track selector's c lock, the spatializer listener is
            // removed and its handler cleared, but only when both exist. Fields a and b are nulled
            // afterwards at every API level.
            synchronized (trackSelector.c) {
                if (H_2.a >= 32) {
                    F0.H_2 spatializerHelper = trackSelector.g;
                    if (spatializerHelper != null) {
                        Object listener = spatializerHelper.d;
                        if (listener != null && ((Handler) spatializerHelper.c) != null) {
                            Spatializer spatializer = (Spatializer) spatializerHelper.b;
                            spatializer.removeOnSpatializerStateChangedListener(
                                    (Spatializer.OnSpatializerStateChangedListener) listener);
                            ((Handler) spatializerHelper.c).removeCallbacksAndMessages(null);
                            spatializerHelper.c = null;
                            spatializerHelper.d = null;
                        }
                    }
                }
            }
            trackSelector.a = null;
            trackSelector.b = null;
            Surface surface = impl.R;
            if (surface != null) {
                surface.release();
                impl.R = null;
            }
            int i = o1.c_2.h;
            this.exoPlayer = null;
        }
    }

    /**
     * Records the state, publishes it to the media session, then drives the service. State 3
     * builds a notification, starts the service once and puts it in the foreground. State 2 leaves
     * the foreground but keeps and refreshes the notification. State 1 removes the notification,
     * stops the service and marks it not started. Any other value only updates the session.
     */
    public final void setPlaybackState(int tag) {
        this.playbackState = tag;
        if (tag == 1) {
            stopped = true;
        }
        // A pending seek wins over the player's position. E.g. pendingSeekPosition 5000 with tag 2
        // reports 5000 and stays pending; the next call with tag 3 reports 5000 and resets it to
        // -1.
        int pendingPosition = this.pendingSeekPosition;
        long position;
        if (pendingPosition >= 0) {
            position = pendingPosition;
            if (tag == 3) {
                this.pendingSeekPosition = -1;
            }
        } else {
            I_2 player = exoPlayer;
            // With no player held, the reported position is 0.
            position = player == null ? 0L : player.r();
        }
        ArrayList list = new ArrayList<>();
        int currentState = this.playbackState;
        // Available actions depend on the current state
        long actions = currentState != 1 ? currentState != 2 ? currentState != 3 ? 3639L : 3379L : 3125L : 3126L;
        // The elapsed-realtime stamp, together with speed 1.0, lets session clients advance the
        // position from the moment of this update.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        PlaybackStateCompat playbackStateCompat = new PlaybackStateCompat(currentState, position, 0L, 1.0F, actions, 0,
                null, elapsedRealtime, list, -1L, null);
        // The session update goes out for every state, before any notification work.
        V0.b_2 serviceCallbacks = this.callbacks;
        ((z_2) ((MusicService) serviceCallbacks.i).mediaSession.h).m(playbackStateCompat);
        if (currentState != 1) {
            if (currentState != 2) {
                if (currentState == 3) {
                    h_2 holder = (h_2) serviceCallbacks.h;
                    MusicService service = (MusicService) ((V0.b_2) holder.h).i;
                    Notification notification = service.notificationBuilder.buildNotification(service.playbackController.metadata,
                            playbackStateCompat, service.sessionToken);
                    MusicService startingService = (MusicService) ((V0.b_2) holder.h).i;
                    // The service is started only once until state 1 resets serviceStarted. The
                    // start uses A.e_2.b on API 26 and up and startService below, and always comes
                    // before the foreground call.
                    if (!startingService.serviceStarted) {
                        Intent intent = new Intent((MusicService) ((V0.b_2) holder.h).i, MusicService.class);
                        Object marker = A.f_2.a;
                        if (Build.VERSION.SDK_INT >= 26) {
                            A.e_2.b(startingService, intent);
                        } else {
                            startingService.startService(intent);
                        }
                        ((MusicService) ((V0.b_2) holder.h).i).serviceStarted = true;
                    }
                    int sdkInt = Build.VERSION.SDK_INT;
                    MusicService foregroundService = (MusicService) ((V0.b_2) holder.h).i;
                    // API 29 and up go through C.b_2.o; older releases call startForeground with
                    // id 412, the same id that state 2 uses to refresh the notification.
                    if (sdkInt >= 29) {
                        C.b_2.o(foregroundService, notification);
                    } else {
                        foregroundService.startForeground(412, notification);
                    }
                }
            } else {
                // stopForeground(false) leaves the notification showing, and notify with the same
                // id 412 replaces it with one built from the new state.
                h_2 holder = (h_2) serviceCallbacks.h;
                ((MusicService) ((V0.b_2) holder.h).i).stopForeground(false);
                MusicService service = (MusicService) ((V0.b_2) holder.h).i;
                Notification notification = service.notificationBuilder.buildNotification(service.playbackController.metadata,
                        playbackStateCompat, service.sessionToken);
                ((MusicService) ((V0.b_2) holder.h).i).notificationBuilder.notificationManager.notify(412, notification);
            }
        } else {
            // stopForeground(true) removes the notification. serviceStarted is reset so that the
            // next state 3 starts the service again.
            h_2 holder = (h_2) serviceCallbacks.h;
            ((MusicService) ((V0.b_2) holder.h).i).stopForeground(true);
            ((MusicService) ((V0.b_2) holder.h).i).stopSelf();
            ((MusicService) ((V0.b_2) holder.h).i).serviceStarted = false;
        }
    }

}
