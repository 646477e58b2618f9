// Stand-in for ExoPlayer's Timeline; EMPTY has no windows (L0_2 is the playlist's timeline).
package B0;

public class Y0_2 {
    public static final Y0_2 EMPTY = new Y0_2();

    /** isEmpty */
    public boolean q() {
        return true;
    }
}
