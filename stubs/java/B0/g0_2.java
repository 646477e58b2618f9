// Stand-in for ExoPlayer's MediaItem.RequestMetadata; i is EMPTY.
package B0;

public final class g0_2 {
    public static final g0_2 i = new g0_2();
}
