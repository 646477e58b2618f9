// Stand-in for android.support.v4.media.session.MediaSessionCompat.Callback (y_2): what the session asks of its owner.
package android.support.v4.media.session;

import android.support.v4.media.MediaDescriptionCompat;

public abstract class y_2 {
    public void onAddQueueItem(MediaDescriptionCompat description) {
    }

    public void onPause() {
    }

    public void onPlay() {
    }

    public void onPrepare() {
    }

    public void onRemoveQueueItem(MediaDescriptionCompat description) {
    }

    public void onSeekTo(long position) {
    }

    public void onSkipToNext() {
    }

    public void onSkipToPrevious() {
    }

    public void onSkipToQueueItem(long id) {
    }

    public void onStop() {
    }
}
