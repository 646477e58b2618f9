// Stand-in for android.support.v4.media.session.MediaSessionCompat.Callback (y_2): what the session asks of its owner.
package android.support.v4.media.session;

import android.support.v4.media.MediaDescriptionCompat;

public abstract class y_2 {
    /** onAddQueueItem */
    public void b(MediaDescriptionCompat description) {
    }

    /** onPause */
    public void d() {
    }

    /** onPlay */
    public void e() {
    }

    /** onPrepare */
    public void f() {
    }

    /** onRemoveQueueItem */
    public void g(MediaDescriptionCompat description) {
    }

    /** onSeekTo */
    public void h(long position) {
    }

    /** onSkipToNext */
    public void i() {
    }

    /** onSkipToPrevious */
    public void j() {
    }

    /** onSkipToQueueItem */
    public void k(long id) {
    }

    /** onStop */
    public void l() {
    }
}
