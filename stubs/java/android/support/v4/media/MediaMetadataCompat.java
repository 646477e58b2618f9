// Stand-in for android.support.v4.media.MediaMetadataCompat: the metadata values kept in a Bundle.
package android.support.v4.media;

import android.os.Bundle;

public final class MediaMetadataCompat {
    public final Bundle g;
    private MediaDescriptionCompat description;

    MediaMetadataCompat(Bundle bundle) {
        g = bundle;
    }

    /** The description, built once from MEDIA_ID. */
    public MediaDescriptionCompat d() {
        if (description == null) {
            description = new MediaDescriptionCompat(e("android.media.metadata.MEDIA_ID"));
        }
        return description;
    }

    /** The text value of key, or null. */
    public String e(String key) {
        CharSequence text = g.getCharSequence(key);
        return text == null ? null : text.toString();
    }
}
