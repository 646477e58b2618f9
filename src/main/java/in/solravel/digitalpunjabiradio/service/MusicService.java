package in.solravel.digitalpunjabiradio.service;

import android.content.Intent;
import android.support.v4.media.session.SessionToken;
import android.support.v4.media.session.TransportControls;
import android.support.v4.media.session.u_2;

import androidx.media.MediaBrowserServiceCompat;

import app.playback2.MusicSessionCallback;
import app.player.AudioPlaybackController;

/**
 * The media browser service: it owns the media session, the player controller and the playback
 * notification.
 */
public final class MusicService extends MediaBrowserServiceCompat {
    public u_2 mediaSession;
    public SessionToken sessionToken;
    public MediaNotificationManager notificationBuilder;
    public AudioPlaybackController playbackController;
    public boolean serviceStarted;

    @Override
    public void onCreate() {
        super.onCreate();
        mediaSession = new u_2(this, "MusicService");
        mediaSession.setCallback(new MusicSessionCallback(this));
        sessionToken = mediaSession.getSessionToken();
        setSessionToken(sessionToken);
        notificationBuilder = new MediaNotificationManager(this);
        // The playback listener leads back here (i) and to its D0.h_2 holder (h), which points back at it.
        V0.b_2 listener = new V0.b_2(this);
        playbackController = new AudioPlaybackController(this, listener);
        serviceStarted = false;
    }

    /** The notification's intents: play, pause or stop through the session's transport controls. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        TransportControls controls = new u_2(this, sessionToken).getTransportControls();
        if (MediaNotificationManager.ACTION_PLAY.equals(action)) {
            controls.play();
        } else if (MediaNotificationManager.ACTION_PAUSE.equals(action)) {
            controls.pause();
        } else if (MediaNotificationManager.ACTION_STOP.equals(action)) {
            controls.stop();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        playbackController.stopPlayback();
        mediaSession.release();
        super.onDestroy();
    }
}
