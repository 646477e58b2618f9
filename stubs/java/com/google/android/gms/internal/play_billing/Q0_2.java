// Stand-in for the Play Billing library's failure log event.
package com.google.android.gms.internal.play_billing;

public final class Q0_2 {
    public final int reason;
    public final int operation;
    public final int responseCode;

    public Q0_2(int reason, int operation, int responseCode) {
        this.reason = reason;
        this.operation = operation;
        this.responseCode = responseCode;
    }
}
