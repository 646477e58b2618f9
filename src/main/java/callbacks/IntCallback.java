package callbacks;

import app.main.ItemClickListener;
import app.main.PurchaseHandler;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * List click callback (type 23 stations, 24 recordings) and SKU details result (type 22).
 */
public final class IntCallback implements ItemClickListener {
    public final Object target;
    public final int type;

    public IntCallback(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    // Type 22: keeps the first SKU found for the purchase menu item.
    public final void onResult(List skuDetailsList) {
        if (type == 22 && skuDetailsList != null && !skuDetailsList.isEmpty()) {
            ((PurchaseHandler) target).activity.skuDetails = (SkuDetails) skuDetailsList.get(0);
        }
    }
}
