// Stand-in for ExoPlayer's HttpDataSource.BaseFactory: each data source the player asks for comes from create(..)
// with the factory's default request properties.
package source;

import A1.DataSource;
import A1.DataSourceFactory;

public abstract class BaseFactory implements DataSourceFactory {
    public final ProcessorContext defaultRequestProperties = new ProcessorContext();

    @Override
    public final DataSource createDataSource() {
        return create(defaultRequestProperties);
    }

    /** createDataSourceInternal */
    public abstract Processor create(ProcessorContext defaultRequestProperties);
}
