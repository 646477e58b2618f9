// Stand-in for ExoPlayer's MediaItem.DrmConfiguration (never built: the app sets no DRM scheme).
package B0;

public final class b0_2 {
    public b0_2(a0_2 builder) {
    }
}
