// Stand-in for androidx AppCompatDelegateImpl: the host activity, its support action bar and window callback.
package compat;

import android.app.Activity;
import android.view.MenuInflater;

import common.ActionBarBase;

public class ActivityDelegate {
    public final Object host;
    public ActionBarBase actionBar;
    public MenuInflater menuInflater;
    public final AppCompatWindowCallback windowCallback;
    public CharSequence title;

    public ActivityDelegate(Activity host) {
        this.host = host;
        this.windowCallback = new AppCompatWindowCallback(host);
        this.title = host.getTitle();
    }

    // The platform window is used as it is: there is no sub-decor to build.
    public void initWindow() {
    }

    public void invalidateMenu() {
        if (actionBar != null) {
            actionBar.invalidateOptionsMenu();
        }
    }
}
