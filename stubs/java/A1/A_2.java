// Stand-in for ExoPlayer's FileDataSource.FileDataSourceException.
package A1;

import java.io.IOException;

public final class A_2 extends IOException {
    public A_2(Throwable cause) {
        super(cause);
    }
}
