// Stand-in for the Play Billing library's service connection: no billing service is ever usable, so a connection ends unavailable.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import listeners.ResultListener;

public class BillingConnection implements ServiceConnection {
    public final BillingService client;
    public final ResultListener listener;

    public BillingConnection(BillingService client, ResultListener listener) {
        this.client = client;
        this.listener = listener;
    }

    public final void onSetupFinished(BillingOutcome outcome) {
        listener.onSetupFinished(outcome);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The stand-in speaks no billing protocol: any bound service is treated as unavailable.
        client.service = null;
        client.state = 0;
        onSetupFinished(Results.BILLING_UNAVAILABLE);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.service = null;
        client.state = 0;
    }
}
