// Stand-in for ExoPlayer's MediaItem.LiveConfiguration.
package B0;

public final class d0_2 {
    /**
     * Ignores every argument and stores nothing, unlike ExoPlayer, which keeps the offsets and
     * speed bounds as fields.
     */
    public d0_2(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
    }
}
