// Stand-in for ExoPlayer's Player.Listener.
package B0;

public interface G0_2 {
    /** onPlaybackStateChanged: 1 idle, 2 buffering, 3 ready, 4 ended */
    default void b(int playbackState) {
    }
}
