// Stand-in for the Play Billing library's BillingClientImpl: never connected, so it answers unavailable and never reports a purchase.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.u_2;

import common.FlowParams;
import common.PurchaseListener;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class BillingService {
    public int state;
    public final Context context;
    public final String libraryVersion = "stand-in";
    public BillingConnection connection;
    public Object service;
    public final BillingLogger logger = new u_2(0);

    // The purchase listener is not kept: no purchase is ever reported to it.
    public BillingService(Context context, PurchaseListener purchaseListener) {
        this.context = context;
    }

    public final boolean isReady() {
        return false;
    }

    // Not connected, so nothing is run: null tells the caller the request failed.
    public final Future<?> runAsync(Callable<?> task, long timeoutMs, Runnable onTimeout, Handler handler) {
        return null;
    }

    public final Handler handler() {
        return new Handler(Looper.getMainLooper());
    }

    public final BillingOutcome stateResult() {
        return Results.SERVICE_DISCONNECTED;
    }

    public final BillingOutcome launchFlow(Activity activity, FlowParams params) {
        return Results.BILLING_UNAVAILABLE;
    }
}
