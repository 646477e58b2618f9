// Stand-in for android.support.v4.media.MediaDescriptionCompat: a media item's id (identity equality, as the library's).
package android.support.v4.media;

public final class MediaDescriptionCompat {
    public final String g;

    MediaDescriptionCompat(String mediaId) {
        g = mediaId;
    }
}
