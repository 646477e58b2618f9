// Stand-in for the Play Billing library's log-event factory: builds the success and failure events.
package billing;

import com.google.android.gms.internal.play_billing.Q0_2;
import com.google.android.gms.internal.play_billing.T0_2;

public final class LogEvents {

    public static Q0_2 failureEvent(int reason, int operation, BillingOutcome outcome) {
        return new Q0_2();
    }

    public static T0_2 successEvent(int operation) {
        return new T0_2();
    }
}
