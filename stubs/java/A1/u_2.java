// Stand-in for ExoPlayer's DefaultDataSource.Factory: the player's own factory, used for local files.
package A1;

import android.content.Context;

public final class u_2 implements DataSourceFactory {
    public u_2(Context context) {
    }

    @Override
    public DataSource createDataSource() {
        return new FileDataSource(false);
    }
}
