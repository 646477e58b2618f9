// Stand-in for the Play Billing library's SKU-details query task; never run (the client is never ready).
package billing;

import callbacks.IntCallback;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DetailsQuery implements Callable<Object> {

    public DetailsQuery(BillingService client, String skuType, ArrayList skuList, IntCallback callback) {
    }

    @Override
    public final Object call() {
        return null;
    }
}
