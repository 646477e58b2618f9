// Stand-in for ExoPlayer's upstream.DataSpec: which uri to open (always from its start, with no headers of its own).
package A1;

import android.net.Uri;

public final class p_2 {
    public final Uri uri;

    public p_2(Uri uri) {
        this.uri = uri;
    }
}
