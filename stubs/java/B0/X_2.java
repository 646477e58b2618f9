// Stand-in for ExoPlayer's MediaItem.ClippingConfiguration.Builder (no clipping).
package B0;

public final class X_2 {
}
