// Stand-in for androidx.media.MediaBrowserServiceCompat: a Service that registers its session token for in-process browsers (no binder).
package androidx.media;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.media.q_2;
import android.support.v4.media.session.SessionToken;

public class MediaBrowserServiceCompat extends Service {
    public void setSessionToken(SessionToken token) {
        q_2.register(getClass().getName(), token);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        q_2.register(getClass().getName(), null);
        super.onDestroy();
    }
}
