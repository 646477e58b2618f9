// Stand-in for ExoPlayer's MediaItem.ClippingProperties (no clipping).
package B0;

public final class Z_2 {
    public Z_2(X_2 builder) {
    }
}
