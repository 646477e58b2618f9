// Stand-in for android.support.v4.media.MediaMetadataCompat.Builder (R8 constructor with a type code; only 0 is used).
package android.support.v4.media;

import android.graphics.Bitmap;
import android.os.Bundle;

public final class u_2 {
    private final Bundle bundle = new Bundle();

    public u_2(int code) {
    }

    /**
     * Skips the library's key-type check, which throws for a non-text key.
     */
    public u_2 z(String key, String value) {
        bundle.putCharSequence(key, value);
        return this;
    }

    public u_2 y(String key, long value) {
        bundle.putLong(key, value);
        return this;
    }

    public u_2 x(String key, Bitmap value) {
        bundle.putParcelable(key, value);
        return this;
    }

    public MediaMetadataCompat q() {
        return new MediaMetadataCompat(new Bundle(bundle));
    }
}
