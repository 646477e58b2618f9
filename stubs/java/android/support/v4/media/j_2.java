// Stand-in for an R8-merged Runnable (android.support.v4.media.j_2): the code picks the body; 16 and 17 are the app's.
package android.support.v4.media;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import app.main.PurchaseHandler;

import billing.BillingService;
import billing.LogEvents;
import billing.Results;

import callbacks.IntCallback;

import in.solravel.digitalpunjabiradio.MainActivity;

import java.util.ArrayList;

public final class j_2 implements Runnable {
    public final int g;
    public final Object h;
    public final Object i;

    public j_2(Object target, int code, Object arg) {
        g = code;
        h = target;
        i = arg;
    }

    public j_2(Object target, Object arg, int code) {
        g = code;
        h = target;
        i = arg;
    }

    @Override
    public void run() {
        switch (g) {
            case 2:
                // Activity recreation below API 28 records the activity token here; nothing reads it.
                return;
            case 3:
                ((Application) h).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) i);
                return;
            case 8:
                // Purchases query timed out: log it and report no purchases.
                ((android.support.v4.media.session.u_2) ((BillingService) h).logger).S(
                        LogEvents.failureEvent(24, 9, Results.SERVICE_TIMEOUT));
                ((PurchaseHandler) i).onPurchases(new ArrayList());
                return;
            case 11:
                // Product details query timed out: log it and report no details.
                ((android.support.v4.media.session.u_2) ((BillingService) h).logger).S(
                        LogEvents.failureEvent(24, 8, Results.SERVICE_TIMEOUT));
                ((IntCallback) i).onResult(null);
                return;
            case 16:
                Toast.makeText((Context) h, (String) i, Toast.LENGTH_SHORT).show();
                return;
            case 17:
                ((MainActivity) h).popupWindow.showAtLocation((View) i, Gravity.CENTER, 0, 0);
                return;
            default:
                throw new IllegalArgumentException("j_2 code " + g);
        }
    }
}
