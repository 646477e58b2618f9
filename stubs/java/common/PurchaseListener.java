// Stand-in for the Play Billing library's PurchasesUpdatedListener.
package common;

import billing.BillingOutcome;

import java.util.List;

public interface PurchaseListener {
    void onPurchaseResult(BillingOutcome result, List purchases);
}
