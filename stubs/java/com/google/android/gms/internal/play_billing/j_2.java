// Stand-in for the Play Billing library's immutable list: k is the empty list.
package com.google.android.gms.internal.play_billing;

public final class j_2 extends d_2 {
    public static final j_2 k = new j_2();

    @Override
    public final Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public final int size() {
        return 0;
    }
}
