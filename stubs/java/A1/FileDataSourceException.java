// Stand-in for ExoPlayer's FileDataSource.FileDataSourceException.
package A1;

import java.io.IOException;

public final class FileDataSourceException extends IOException {
    public FileDataSourceException(Throwable cause) {
        super(cause);
    }
}
