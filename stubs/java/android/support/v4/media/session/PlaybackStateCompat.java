// Stand-in for android.support.v4.media.session.PlaybackStateCompat: a playback state value.
package android.support.v4.media.session;

import android.os.Bundle;

import java.util.List;

public final class PlaybackStateCompat {
    public final int g;
    public final long position;

    /**
     * Keeps state and position only; the library keeps all.
     */
    public PlaybackStateCompat(int state, long position, long bufferedPosition, float speed, long actions, int errorCode,
            CharSequence errorMessage, long updateTime, List customActions, long activeItemId, Bundle extras) {
        this.g = state;
        this.position = position;
    }
}
