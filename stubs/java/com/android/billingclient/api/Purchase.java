// Stand-in for the Play Billing library's Purchase: never created, the billing stand-in reports no purchase.
package com.android.billingclient.api;

public final class Purchase {

    public final int getPurchaseState() {
        return PurchaseState.UNSPECIFIED_STATE;
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
    }
}
