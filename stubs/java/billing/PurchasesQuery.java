// Stand-in for the Play Billing library's purchases query task; never run (the client is never ready).
package billing;

import listeners.ResultListener;

import java.util.concurrent.Callable;

public final class PurchasesQuery implements Callable<Object> {

    public PurchasesQuery(BillingService client, String productType, ResultListener listener, int attempt) {
    }

    @Override
    public final Object call() {
        return null;
    }
}
