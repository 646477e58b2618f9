// Stand-in for the Play Billing library's BillingFlowParams builder.
package common;

import java.util.ArrayList;

public final class FlowParamsBuilder {
    public UpdateParams updateParams;
    public ArrayList skuList;

    public final FlowParams build() {
        return new FlowParams();
    }
}
