// Stand-in for ExoPlayer's IllegalSeekPositionException.
package B0;

public final class W_2 extends IllegalStateException {
    public W_2() {
    }
}
