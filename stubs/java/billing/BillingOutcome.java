// Stand-in for the Play Billing library's BillingResult: a response code (0 = OK).
package billing;

public final class BillingOutcome {
    public final int code;

    public BillingOutcome(int code) {
        this.code = code;
    }
}
