// Stand-in for ExoPlayer's upstream.DataSource: what the player's loader opens and reads.
package A1;

import android.net.Uri;

import java.io.IOException;

public interface DataSource {
    /** Opens the source for the spec; returns the number of bytes that can be read, or -1 when unknown. */
    long open(DataSpec dataSpec) throws IOException;

    /** Reads up to length bytes; returns -1 at the end of the input. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri getUri();

    void close() throws IOException;
}
