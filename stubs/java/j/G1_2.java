// Stand-in for ExoPlayer's DefaultMediaSourceFactory.DelegateFactoryLoader: its factory caches and data-source factory.
package j;

import A1.DataSourceFactory;

import java.util.HashMap;

public final class G1_2 {
    public final HashMap b = new HashMap();
    public final HashMap d = new HashMap();
    public DataSourceFactory e;

    public G1_2(DataSourceFactory dataSourceFactory) {
        e = dataSourceFactory;
    }
}
