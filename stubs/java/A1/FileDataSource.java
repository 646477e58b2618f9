// Stand-in for ExoPlayer's FileDataSource: reads a local file named by a file uri.
package A1;

import android.net.Uri;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileDataSource implements DataSource {
    /** The uri of the open spec; set before the file is tried, so it is set even when opening fails. */
    public Uri uri;
    private RandomAccessFile file;
    private long bytesRemaining;

    public FileDataSource(boolean isNetwork) {
    }

    @Override
    public long open(DataSpec dataSpec) throws FileDataSourceException {
        uri = dataSpec.uri;
        try {
            file = new RandomAccessFile(dataSpec.uri.getPath(), "r");
            bytesRemaining = file.length();
        } catch (IOException | RuntimeException e) {
            throw new FileDataSourceException(e);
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
        return uri;
    }

    @Override
    public void close() throws IOException {
        uri = null;
        if (file != null) {
            try {
                file.close();
            } finally {
                file = null;
            }
        }
    }
}
