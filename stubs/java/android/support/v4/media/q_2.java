// Stand-in for android.support.v4.media.MediaBrowserCompat: an in-process browser that finds the running browser service through a static registry (no binder).
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.SessionToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class q_2 {
    // Session tokens of the running browser services by class name, and the connects that wait for one.
    private static final HashMap<String, SessionToken> services = new HashMap<>();
    private static final ArrayList<Connector> pending = new ArrayList<>();

    public final Impl a;

    public q_2(Context context, ComponentName serviceComponent, BrowserCallbackBase callback) {
        a = new Impl(new Connector(serviceComponent.getClassName(), callback));
    }

    public SessionToken getSessionToken() {
        return a.b.token;
    }

    /** Called by the browser service: a token registers it (and completes the connects waiting for it), null removes it. */
    public static void register(String serviceClassName, SessionToken token) {
        ArrayList<Connector> ready = new ArrayList<>();
        synchronized (services) {
            if (token == null) {
                services.remove(serviceClassName);
                return;
            }
            services.put(serviceClassName, token);
            for (Connector connector : pending) {
                if (connector.serviceClassName.equals(serviceClassName)) {
                    ready.add(connector);
                }
            }
            pending.removeAll(ready);
        }
        for (Connector connector : ready) {
            connector.connected(token);
        }
    }

    public static final class Impl {
        public final Connector b;

        Impl(Connector connector) {
            b = connector;
        }
    }

    public static final class Connector {
        final String serviceClassName;
        final BrowserCallbackBase callback;
        Handler handler;
        SessionToken token;

        Connector(String serviceClassName, BrowserCallbackBase callback) {
            this.serviceClassName = serviceClassName;
            this.callback = callback;
        }

        /** Connects to the running service, or waits until it registers; onConnected is posted to the caller's looper. */
        public void connect() {
            Looper looper = Looper.myLooper();
            handler = new Handler(looper != null ? looper : Looper.getMainLooper());
            SessionToken running;
            synchronized (services) {
                running = services.get(serviceClassName);
                if (running == null) {
                    pending.add(this);
                    return;
                }
            }
            connected(running);
        }

        void connected(SessionToken sessionToken) {
            handler.post(() -> {
                token = sessionToken;
                callback.onConnected();
            });
        }
    }
}
