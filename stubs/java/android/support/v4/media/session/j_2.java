// Stand-in for MediaControllerCompat.MediaControllerImplApi21 (android.support.v4.media.session.j_2): reads the session directly.
package android.support.v4.media.session;

import android.support.v4.media.MediaMetadataCompat;

public final class j_2 {
    final z_2 session;

    j_2(z_2 session) {
        this.session = session;
    }

    /** getMetadata */
    public MediaMetadataCompat c() {
        return session.metadata;
    }

    /** getPlaybackState */
    public PlaybackStateCompat b() {
        return session.state;
    }
}
