// Stand-in for android.support.v4.media.session.MediaSessionCompat.QueueItem (imported under this flat name; identity equality, as the library's).
package android.support.v4.media.session;

import android.support.v4.media.MediaDescriptionCompat;

public final class MediaSessionCompat$QueueItem {
    public final MediaDescriptionCompat g;
    public final long h;

    public MediaSessionCompat$QueueItem(Object frameworkItem, MediaDescriptionCompat description, long queueId) {
        g = description;
        h = queueId;
    }
}
