// Stand-in for androidx AppCompatWindowCallback: the activity's window callback and the action bar's menu callback.
package compat;

import android.view.Window;

public class AppCompatWindowCallback {
    public final Window.Callback wrapped;
    public Object actionBarCallback;

    public AppCompatWindowCallback(Window.Callback wrapped) {
        this.wrapped = wrapped;
    }
}
