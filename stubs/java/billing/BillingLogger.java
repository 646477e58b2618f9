// Stand-in for the Play Billing library's event logger type: no members; the callers cast it to android.support.v4.media.session.u_2.
package billing;

public interface BillingLogger {
}
