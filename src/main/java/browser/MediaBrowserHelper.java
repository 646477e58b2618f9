package browser;

import android.content.Context;
import android.support.v4.media.q_2;
import android.support.v4.media.session.TransportControls;
import android.support.v4.media.session.i_2;
import android.support.v4.media.session.u_2;

import app.main.MediaCallbackRelay;

import in.solravel.digitalpunjabiradio.service.MusicService;

import java.util.ArrayList;

/**
 * Client side of the media browser: connects to MusicService, holds the controller once connected
 * and relays the session's changes to every registered callback.
 */
public class MediaBrowserHelper {
    public final Context context;
    public final Class serviceClass = MusicService.class;
    public final ArrayList<i_2> callbacks = new ArrayList<>();
    public final BrowserConnectionCallback connectionCallback;
    public final MediaCallbackRelay controllerCallback;
    public q_2 browser;
    public u_2 controller;

    public MediaBrowserHelper(Context context) {
        this.context = context;
        connectionCallback = new BrowserConnectionCallback(this);
        controllerCallback = new MediaCallbackRelay(this);
    }

    /** The controller's transport controls; the browser must be connected. */
    public TransportControls getControls() {
        return controller.getTransportControls();
    }
}
