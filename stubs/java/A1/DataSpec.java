// Stand-in for ExoPlayer's upstream.DataSpec: which uri to open (always from its start, with no headers of its own).
package A1;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
