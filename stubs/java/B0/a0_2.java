// Stand-in for ExoPlayer's MediaItem.DrmConfiguration.Builder: scheme a and licence uri b, both unset.
package B0;

import android.net.Uri;

import java.util.UUID;

public final class a0_2 {
    public UUID a;
    public Uri b;
}
