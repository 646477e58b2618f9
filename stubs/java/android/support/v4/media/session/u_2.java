// Stand-in for an R8-merged class (android.support.v4.media.session.u_2): MediaSessionCompat (Context, tag), MediaControllerCompat (Context, token), the billing logger (code 0) and the app's stream-title holder (code 23).
package android.support.v4.media.session;

import android.content.Context;

import billing.BillingLogger;

import java.util.ArrayList;
import java.util.List;

public class u_2 implements BillingLogger {
    // The session impl (z_2) of a session, the controller impl (j_2) of a controller.
    public final Object h;
    // Active-change listeners of a session: none are ever added.
    public final ArrayList activeListeners = new ArrayList();
    private SessionToken sessionToken;
    private volatile String title = "";

    public u_2(int code) {
        h = null;
    }

    public u_2(Context context, String tag) {
        z_2 session = new z_2();
        h = session;
        sessionToken = new SessionToken(session);
    }

    public u_2(Context context, SessionToken token) {
        h = new j_2(token.session);
    }

    // Session form.

    public void setCallback(y_2 callback) {
        ((z_2) h).setCallback(callback);
    }

    public SessionToken getSessionToken() {
        return sessionToken;
    }

    /** setQueue: no controller reads the queue, so it is not kept. */
    public void O(List queue) {
    }

    public void release() {
        ((z_2) h).release();
    }

    // Controller form.

    public void registerCallback(i_2 callback) {
        ((j_2) h).session.addController(callback);
    }

    public TransportControls getTransportControls() {
        return new TransportControls(((j_2) h).session);
    }

    // Billing logger: failures (S) and successes (T) are not recorded.

    public void S(Object event) {
    }

    public void T(Object event) {
    }

    // Stream-title holder (code 23).

    /** The current stream title, "" when there is none. */
    public String z() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }
}
