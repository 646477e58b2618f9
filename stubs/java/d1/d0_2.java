// Stand-in for ExoPlayer's DefaultShuffleOrder (the playlist plays in order).
package d1;

public final class d0_2 {
    public d0_2(int length) {
    }
}
