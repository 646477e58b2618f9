// Stand-in for android.support.v4.media.MediaBrowserCompat.ConnectionCallback: what a browser reports about its connection.
package android.support.v4.media;

public abstract class BrowserCallbackBase {
    public void onConnected() {
    }
}
