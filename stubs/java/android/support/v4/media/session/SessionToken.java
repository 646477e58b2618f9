// Stand-in for android.support.v4.media.session.MediaSessionCompat.Token: in process it is the session itself.
package android.support.v4.media.session;

public final class SessionToken {
    final z_2 session;

    SessionToken(z_2 session) {
        this.session = session;
    }
}
