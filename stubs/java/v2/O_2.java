// Stand-in for Guava's ImmutableList static factory.
package v2;

public final class O_2 {
    /** of(element) */
    public static o0_2 u(Object element) {
        return new o0_2(new Object[] {element});
    }
}
