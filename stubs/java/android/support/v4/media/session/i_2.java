// Stand-in for android.support.v4.media.session.MediaControllerCompat.Callback (i_2): what a controller hears from the session.
package android.support.v4.media.session;

import android.support.v4.media.MediaMetadataCompat;

public abstract class i_2 {
    public void onMetadataChanged(MediaMetadataCompat metadata) {
    }

    public void onPlaybackStateChanged(PlaybackStateCompat state) {
    }

    public void onSessionDestroyed() {
    }
}
