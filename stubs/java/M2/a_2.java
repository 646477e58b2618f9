// Stand-in for Google Play services' Preconditions.checkNotNull.
package M2;

public final class a_2 {

    public static <T> T j(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
