// Stand-in for ExoPlayer's FileDataSource: reads a local file named by a file uri.
package A1;

import android.net.Uri;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class B_2 implements DataSource {
    /** The uri of the open spec; set before the file is tried, so it is set even when opening fails. */
    public Uri f;
    private RandomAccessFile file;
    private long bytesRemaining;

    public B_2(boolean isNetwork) {
    }

    @Override
    public long h(p_2 dataSpec) throws A_2 {
        f = dataSpec.uri;
        try {
            file = new RandomAccessFile(dataSpec.uri.getPath(), "r");
            bytesRemaining = file.length();
        } catch (IOException | RuntimeException e) {
            throw new A_2(e);
        }
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (bytesRemaining == 0) {
            return -1;
        }
        int read = file.read(buffer, offset, (int) Math.min(length, bytesRemaining));
        if (read > 0) {
            bytesRemaining -= read;
        }
        return read;
    }

    @Override
    public Uri getUri() {
        return f;
    }

    @Override
    public void close() throws IOException {
        f = null;
        if (file != null) {
            try {
                file.close();
            } finally {
                file = null;
            }
        }
    }
}
