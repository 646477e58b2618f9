// Stand-in for android.support.v4.media.session.MediaControllerCompat.TransportControls: each control is posted to the session callback on the session's looper.
package android.support.v4.media.session;

public final class TransportControls {
    private final z_2 session;

    TransportControls(z_2 session) {
        this.session = session;
    }

    public void play() {
        session.dispatch(y_2::onPlay);
    }

    public void pause() {
        session.dispatch(y_2::onPause);
    }

    public void skipToQueueItem(long id) {
        session.dispatch(callback -> callback.onSkipToQueueItem(id));
    }

    public void stop() {
        session.dispatch(y_2::onStop);
    }
}
