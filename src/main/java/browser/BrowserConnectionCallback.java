package browser;

import android.support.v4.media.BrowserCallbackBase;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.j_2;
import android.support.v4.media.session.u_2;

import app.main.MediaCallbackRelay;

/**
 * On connection builds the helper's controller from the browser's session token, registers the
 * helper's relay on it and hands the relay the session's current metadata and state.
 */
public final class BrowserConnectionCallback extends BrowserCallbackBase {
    public final MediaBrowserHelper helper;

    public BrowserConnectionCallback(MediaBrowserHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onConnected() {
        u_2 controller = helper.controller = new u_2(helper.context, helper.browser.getSessionToken());
        MediaCallbackRelay relay = helper.controllerCallback;
        controller.registerCallback(relay);
        MediaMetadataCompat metadata = ((j_2) controller.h).c();
        if (metadata != null) {
            relay.onMetadataChanged(metadata);
        }
        PlaybackStateCompat state = ((j_2) controller.h).b();
        if (state != null) {
            relay.onPlaybackStateChanged(state);
        }
    }
}
