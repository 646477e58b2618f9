// Stand-in for ExoPlayer's BaseMediaSource: a media item and the factory of the data source that reads it.
package d1;

import A1.DataSourceFactory;

import B0.j0_2;

public final class a_2 {
    public final j0_2 mediaItem;
    public final DataSourceFactory dataSourceFactory;

    public a_2(j0_2 mediaItem, DataSourceFactory dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }
}
