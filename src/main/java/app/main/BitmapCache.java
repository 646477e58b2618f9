/*
 * LRU cache sized in kilobytes of bitmap data, so maxSize is a kilobyte budget; non-Bitmap values
 * throw ClassCastException.
 */
package app.main;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapCache extends LruCache<Object, Object> {
    public BitmapCache(int maxSize) {
        super(maxSize);
    }

    // entry size in kilobytes
    @Override
    public final int sizeOf(Object key, Object value) {
        return ((Bitmap) value).getByteCount() / 1024;
    }
}
