package in.solravel.digitalpunjabiradio.service;

import android.support.v4.media.session.SessionToken;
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

    @Override
    public void onDestroy() {
        playbackController.stopPlayback();
        mediaSession.release();
        super.onDestroy();
    }
}
