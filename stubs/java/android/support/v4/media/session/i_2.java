// Stand-in for android.support.v4.media.session.MediaControllerCompat.Callback (i_2): what a controller hears from the session.
package android.support.v4.media.session;

import android.support.v4.media.MediaMetadataCompat;

public abstract class i_2 {
    /** onMetadataChanged */
    public void a(MediaMetadataCompat metadata) {
    }

    /** onPlaybackStateChanged */
    public void b(PlaybackStateCompat state) {
    }

    /** onSessionDestroyed */
    public void c() {
    }

    public void onMetadataChanged(MediaMetadataCompat metadata) {
        a(metadata);
    }

    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        b(state);
    }
}
