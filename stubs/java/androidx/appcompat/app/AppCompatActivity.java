// Stand-in for androidx AppCompatActivity (with FragmentActivity's fragment host): the base of the app's activities.
package androidx.appcompat.app;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentController;

import compat.ActivityDelegate;

public class AppCompatActivity extends ComponentActivity {
    public final FragmentController fragmentController = new FragmentController();
    private ActivityDelegate delegate;

    public ActivityDelegate getDelegate() {
        if (delegate == null) {
            delegate = new ActivityDelegate(this);
        }
        return delegate;
    }

    /**
     * Without an action bar this calls the platform; the library always uses the delegate.
     */
    @Override
    public void invalidateOptionsMenu() {
        if (delegate != null && delegate.actionBar != null) {
            delegate.invalidateMenu();
        } else {
            super.invalidateOptionsMenu();
        }
    }
}
