// Stand-in for ExoPlayer's util.Assertions.
package d1;

public final class W_2 {
    /** checkState */
    public static void s(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** checkStateNotNull */
    public static Object t(Object reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }
}
