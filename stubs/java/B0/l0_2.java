// Stand-in for ExoPlayer's MediaMetadata; O is EMPTY.
package B0;

public final class l0_2 {
    public static final l0_2 O = new l0_2();
}
