/*
 * Handles billing setup results, purchase queries and station search for MainActivity. After setup
 * succeeds, onSetupFinished asks the billing service for details of one in-app product. If the
 * stored ISPRO value is 0, it also queries owned in-app purchases. Each failure path logs an event
 * and still calls the matching callback. onPurchases turns the query result into the ISPRO
 * preference that StartupTask reads on the next start. The same class also acts as a search box
 * listener that reloads the station page from the database.
 */
package app.main;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.v4.media.session.u_2;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SearchView;

import billing.BillingLogger;
import billing.BillingOutcome;
import billing.BillingService;
import billing.DetailsQuery;
import billing.LogEvents;
import billing.PurchasesQuery;
import billing.Results;

import callbacks.IntCallback;

import com.google.android.gms.internal.play_billing.Q0_2;
import com.google.android.gms.internal.play_billing.d_2;
import com.google.android.gms.internal.play_billing.f_2;
import com.google.android.gms.internal.play_billing.r_2;

import in.solravel.digitalpunjabiradio.MainActivity;
import in.solravel.digitalpunjabiradio.R;

import listeners.ResultListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class PurchaseHandler implements ResultListener, SearchView.OnQueryTextListener {
    public final MainActivity activity;

    public PurchaseHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Does nothing unless result.code is 0. ISPRO is 0 while nothing is stored, 1 after a purchase
     * check found nothing, and 2 after one found an owned product.
     */
    public final void onSetupFinished(BillingOutcome result) {
        if (result.code == 0) {
            ArrayList arrayList = new ArrayList();
            arrayList.add("digitalpunjabiradiopro");
            ArrayList productIds = new ArrayList(arrayList);
            MainActivity mainActivity = this.activity;
            BillingService billingService = mainActivity.billingClient;
            // IntCallback with code 22 receives the product details. Every failure branch below
            // logs an event with operation 8 and passes null to it, so the callback is reached
            // whether or not the query starts.
            IntCallback detailsCallback = new IntCallback(this, 22);
            if (!billingService.isReady()) {
                BillingLogger logger = billingService.logger;
                Q0_2 event = LogEvents.failureEvent(2, 8, Results.SERVICE_DISCONNECTED);
                ((u_2) logger).S(event);
                detailsCallback.onResult(null);
            } else if (!TextUtils.isEmpty("inapp")) {
                // When runAsync returns null, the service's current state result is logged as
                // failure 25 and the details callback receives null.
                if (billingService.runAsync(new DetailsQuery(billingService, "inapp", productIds, detailsCallback), 30000L,
                        new android.support.v4.media.j_2(billingService, detailsCallback, 11), billingService.handler()) == null) {
                    BillingOutcome state = billingService.stateResult();
                    BillingLogger logger = billingService.logger;
                    Q0_2 event = LogEvents.failureEvent(25, 8, state);
                    ((u_2) logger).S(event);
                    detailsCallback.onResult(null);
                }
            } else {
                r_2.e("BillingClient", "Please fix the input params. SKU type can't be empty.");
                BillingLogger logger = billingService.logger;
                Q0_2 event = LogEvents.failureEvent(49, 8, Results.EMPTY_SKU_TYPE);
                ((u_2) logger).S(event);
                detailsCallback.onResult(null);
            }
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance);
            int proState = prefs.getInt("ISPRO", 0);
            if (proState == 0) {
                // The purchase query reports to a new PurchaseHandler over the same activity, so
                // its onPurchases updates this activity and the shared preferences.
                BillingService service = mainActivity.billingClient;
                PurchaseHandler purchaseHandler = new PurchaseHandler(mainActivity);
                if (!service.isReady()) {
                    BillingLogger logger = service.logger;
                    Q0_2 event = LogEvents.failureEvent(2, 9, Results.SERVICE_DISCONNECTED);
                    ((u_2) logger).S(event);
                    d_2 emptyList = f_2.h;
                    purchaseHandler.onPurchases(com.google.android.gms.internal.play_billing.j_2.k);
                } else if (!TextUtils.isEmpty("inapp")) {
                    if (service.runAsync(new PurchasesQuery(service, "inapp", purchaseHandler, 0), 30000L,
                            new android.support.v4.media.j_2(service, purchaseHandler, 8), service.handler()) == null) {
                        BillingOutcome state = service.stateResult();
                        BillingLogger logger = service.logger;
                        Q0_2 event = LogEvents.failureEvent(25, 9, state);
                        ((u_2) logger).S(event);
                        d_2 emptyList = f_2.h;
                        purchaseHandler.onPurchases(com.google.android.gms.internal.play_billing.j_2.k);
                    }
                } else {
                    r_2.e("BillingClient", "Please provide a valid product type.");
                    BillingLogger logger = service.logger;
                    Q0_2 event = LogEvents.failureEvent(50, 9, Results.EMPTY_PRODUCT_TYPE);
                    ((u_2) logger).S(event);
                    d_2 emptyList = f_2.h;
                    purchaseHandler.onPurchases(com.google.android.gms.internal.play_billing.j_2.k);
                }
            }
            if (proState == 1) {
                // D01 holds a yyMMdd string whose default is today's, so a missing value counts as
                // today and skips the popup.
                String today = new SimpleDateFormat("yyMMdd").format(new Date());
                if (!prefs.getString("D01", today).equals(today)) {
                    try {
                        float density = MainActivity.instance.getResources().getDisplayMetrics().density;
                        MainActivity.popupView = ((LayoutInflater) mainActivity.getSystemService("layout_inflater")).inflate(R.layout.popupwindow_tuner_ok, null);
                        // Sizes are 300 x 380 dp converted to pixels with rounding, e.g. density
                        // 2.0 gives (int)(600 + 0.5) = 600 by (int)(760 + 0.5) = 760.
                        mainActivity.popupWindow_SubPwr = new PopupWindow(MainActivity.popupView, (int) ((300.0f * density) + 0.5f), (int) ((density * 380.0f) + 0.5f), true);
                        mainActivity.popupWindow_SubPwr.setBackgroundDrawable(new ColorDrawable(0));
                        mainActivity.popupWindow_SubPwr.setOutsideTouchable(true);
                        ((ImageView) MainActivity.popupView.findViewById(R.id.doOk)).setOnClickListener(new DialogClickListener(mainActivity, 0));
                    } catch (Exception e) {
                    }
                    throw null;
                }
                mainActivity.isProPurchased = true;
            }
            if (proState == 2) {
                mainActivity.isProPurchased = true;
            }
        }
    }

    /**
     * The list must not be null, since size() is read first. A non-empty list marks the product as
     * owned, stores ISPRO 2 and runs a j_2 action with "Already Purchased" on the UI thread.
     */
    public final void onPurchases(List list) {
        int size = list.size();
        MainActivity mainActivity = this.activity;
        if (size > 0) {
            mainActivity.isProPurchased = true;
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance).edit();
            edit.putInt("ISPRO", 2);
            edit.commit();
            mainActivity.runOnUiThread(new android.support.v4.media.j_2(mainActivity, 16, "Already Purchased"));
            return;
        }
        // An empty list stores ISPRO 1 and clears isProPurchased, so onSetupFinished skips the
        // purchase query on later starts.
        String format = new SimpleDateFormat("yyMMdd").format(new Date());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.instance);
        String string = prefs.getString("D01", format);
        SharedPreferences.Editor edit2 = prefs.edit();
        edit2.putInt("ISPRO", 1);
        edit2.commit();
        string.equals(format);
        mainActivity.isProPurchased = false;
    }

    // Search text of 2+ characters lists the stations whose name contains it.
    @Override
    public final boolean onQueryTextChange(String text) {
        // Shorter text leaves the current list unchanged. Both lists are emptied before
        // loadStations so old and new results don't mix. The adapter and tab 1 are refreshed
        // afterwards. The method always returns true, so the query counts as handled.
        if (text.length() > 1) {
            MainActivity.msgCode = 0;
            MainActivity.tempList.clear();
            MainActivity.pageList.clear();
            MainActivity.db.loadStations(MainActivity.selectedGenre, text);
            MainActivity.pageAdapter.refresh();
            MainActivity.tabLayout.e(1).a();
        }
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String text) {
        // Submitting behaves exactly like typing the same text, so a one-character submit also
        // does nothing.
        return onQueryTextChange(text);
    }
}
