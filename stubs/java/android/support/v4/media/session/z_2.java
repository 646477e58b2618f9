// Stand-in for MediaSessionCompat.MediaSessionImplApi21 (android.support.v4.media.session.z_2): the session's state, in process.
package android.support.v4.media.session;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class z_2 {
    volatile MediaMetadataCompat metadata;
    volatile PlaybackStateCompat state;
    volatile boolean active;
    private volatile y_2 callback;
    private volatile Handler callbackHandler;
    // Registered controller callbacks, each with the handler of the looper it was registered on.
    private final CopyOnWriteArrayList<Controller> controllers = new CopyOnWriteArrayList<>();

    /** setMetadata: stores it and posts it to every controller callback. */
    public void h(MediaMetadataCompat metadata) {
        this.metadata = metadata;
        for (Controller controller : controllers) {
            controller.handler.post(() -> controller.callback.onMetadataChanged(metadata));
        }
    }

    /** setPlaybackState: stores it and posts it to every controller callback. */
    public void m(PlaybackStateCompat state) {
        this.state = state;
        for (Controller controller : controllers) {
            controller.handler.post(() -> controller.callback.onPlaybackStateChanged(state));
        }
    }

    /** setActive */
    public void j(boolean active) {
        this.active = active;
    }

    /** isActive */
    public boolean c() {
        return active;
    }

    void setCallback(y_2 callback) {
        this.callback = callback;
        callbackHandler = callback == null ? null : new Handler(looperHere());
    }

    void addController(i_2 callback) {
        controllers.add(new Controller(callback, new Handler(looperHere())));
    }

    /** Posts a transport control to the session callback on the session's looper. */
    void dispatch(Consumer<y_2> action) {
        Handler handler = callbackHandler;
        if (handler != null) {
            handler.post(() -> {
                y_2 current = callback;
                if (current != null) {
                    action.accept(current);
                }
            });
        }
    }

    /** The session is gone: posts onSessionDestroyed to every controller callback and drops them. */
    void release() {
        callback = null;
        callbackHandler = null;
        for (Controller controller : controllers) {
            controller.handler.post(controller.callback::onSessionDestroyed);
        }
        controllers.clear();
    }

    static Looper looperHere() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    private static final class Controller {
        final i_2 callback;
        final Handler handler;

        Controller(i_2 callback, Handler handler) {
            this.callback = callback;
            this.handler = handler;
        }
    }
}
