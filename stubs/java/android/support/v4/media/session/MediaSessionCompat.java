// Stand-in for android.support.v4.media.session.MediaSessionCompat's QueueItem (the session itself is the R8-merged u_2).
package android.support.v4.media.session;

import android.support.v4.media.MediaDescriptionCompat;

public final class MediaSessionCompat {
    /** A queue entry: its description and id (identity equality, as the library's). */
    public static final class QueueItem {
        public final MediaDescriptionCompat description;
        public final long queueId;

        public QueueItem(Object frameworkItem, MediaDescriptionCompat description, long queueId) {
            this.description = description;
            this.queueId = queueId;
        }
    }
}
