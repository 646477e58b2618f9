// Stand-in for the Play Billing library's success log event.
package com.google.android.gms.internal.play_billing;

public final class T0_2 {
    public final int operation;

    public T0_2(int operation) {
        this.operation = operation;
    }
}
