// Stand-in for androidx ServiceCompat.startForeground: the playback notification (id 412) as a media-playback service.
package C;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

public class b_2 {
    public static void o(Service service, Notification notification) {
        service.startForeground(412, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
    }
}
