// Stand-in for the Play Billing library's BillingFlowParams: what a purchase flow was asked to buy.
package common;

import java.util.ArrayList;

public final class FlowParams {
    public final UpdateParams updateParams;
    public final ArrayList skuList;

    public FlowParams(UpdateParams updateParams, ArrayList skuList) {
        this.updateParams = updateParams;
        this.skuList = skuList;
    }
}
