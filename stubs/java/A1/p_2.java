// Stand-in for ExoPlayer's upstream.DataSpec: which uri to open, from where and with which headers.
package A1;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class p_2 {
    public final Uri uri;
    public long position;
    /** Bytes to read, or -1 for all. */
    public long length = -1;
    public Map<String, String> httpRequestHeaders = new HashMap<>();

    public p_2(Uri uri) {
        this.uri = uri;
    }
}
