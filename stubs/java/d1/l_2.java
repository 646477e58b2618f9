// Stand-in for ExoPlayer's DefaultMediaSourceFactory: media sources read through the data-source factory b.
package d1;

import A1.DataSourceFactory;

import B0.j0_2;

import G0.k_2;

import j.G1_2;

import java.util.Objects;

public final class l_2 {
    /** delegateFactoryLoader */
    public final G1_2 a;
    /** dataSourceFactory */
    public DataSourceFactory b;

    public l_2(DataSourceFactory dataSourceFactory, k_2 extractorsFactory) {
        b = dataSourceFactory;
        a = new G1_2(dataSourceFactory);
    }

    /** createMediaSource: an item without a local configuration throws NullPointerException. */
    public a_2 a(j0_2 mediaItem) {
        Objects.requireNonNull(mediaItem.localConfiguration);
        return new a_2(mediaItem, b);
    }
}
