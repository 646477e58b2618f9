// Stand-in for ExoPlayer's DefaultExtractorsFactory (nothing is extracted: the player decodes nothing).
package G0;

public final class k_2 {
}
