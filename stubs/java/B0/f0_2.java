// Stand-in for ExoPlayer's MediaItem.LocalConfiguration: the uri to play.
package B0;

import android.net.Uri;

import java.util.List;

import com.google.common.collect.ImmutableList;

public final class f0_2 {
    public final Uri uri;

    public f0_2(Uri uri, String mimeType, b0_2 drmConfiguration, List streamKeys, String customCacheKey,
            ImmutableList subtitleConfigurations, Object tag) {
        this.uri = uri;
    }
}
