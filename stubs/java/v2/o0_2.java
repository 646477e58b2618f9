// Stand-in for Guava's ImmutableList; k is the empty list, j the size.
package v2;

import java.util.AbstractList;

public final class o0_2 extends AbstractList {
    public static final o0_2 k = new o0_2(new Object[0]);
    public final int j;
    private final Object[] elements;

    o0_2(Object[] elements) {
        this.elements = elements;
        j = elements.length;
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return j;
    }
}
