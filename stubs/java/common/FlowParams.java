// Stand-in for the Play Billing library's BillingFlowParams: no purchase flow runs, so nothing is kept in it.
package common;

public final class FlowParams {
}
