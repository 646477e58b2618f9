// Stand-in for the Play Billing library's setup and purchases-response listeners (one merged type).
package listeners;

import billing.BillingOutcome;

import java.util.List;

public interface ResultListener {
    void onSetupFinished(BillingOutcome result);

    void onPurchases(List purchases);
}
