// Stand-in for ExoPlayer's upstream.DataSource.Factory.
package A1;

public interface DataSourceFactory {
    DataSource createDataSource();
}
