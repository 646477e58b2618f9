// Stand-in for android.support.v4.media.session.MediaControllerCompat.TransportControls: each control is posted to the session callback on the session's looper.
package android.support.v4.media.session;

public final class TransportControls {
    private final z_2 session;

    TransportControls(z_2 session) {
        this.session = session;
    }

    /** play */
    public void b() {
        session.dispatch(y_2::e);
    }

    /** pause */
    public void g() {
        session.dispatch(y_2::d);
    }

    /** skipToQueueItem */
    public void f(long id) {
        session.dispatch(callback -> callback.k(id));
    }

    public void stop() {
        session.dispatch(y_2::l);
    }
}
