// Stand-in for the Play Billing library's result constants. Only OK has code 0.
package billing;

public final class Results {
    public static final BillingOutcome OK = new BillingOutcome(0);
    public static final BillingOutcome SERVICE_DISCONNECTED = new BillingOutcome(-1);
    public static final BillingOutcome SERVICE_TIMEOUT = new BillingOutcome(-3);
    public static final BillingOutcome BILLING_UNAVAILABLE = new BillingOutcome(3);
    /**
     * Only the code is kept, unlike the library's results, which also carry a debug message.
     */
    public static final BillingOutcome ALREADY_CONNECTING = new BillingOutcome(5);
    public static final BillingOutcome EMPTY_SKU_TYPE = new BillingOutcome(5);
    public static final BillingOutcome EMPTY_PRODUCT_TYPE = new BillingOutcome(5);
}
