// Stand-in for androidx ToolbarActionBar: a Toolbar used as the action bar, its menu filled by the activity's window callback.
package compat;

import android.view.Menu;
import android.view.Window;
import android.widget.Toolbar.OnMenuItemClickListener;

import androidx.activity.i_2;
import androidx.appcompat.widget.Toolbar;

import common.ActionBarBase;

public class ToolbarAppBar extends ActionBarBase {
    public final Toolbar toolbar;
    public final Window.Callback windowCallback;
    public final Object menuCallback;

    public ToolbarAppBar(Toolbar toolbar, CharSequence title, AppCompatWindowCallback callback) {
        this.toolbar = toolbar;
        this.windowCallback = callback.wrapped;
        toolbar.setTitle(title);
        OnMenuItemClickListener listener = item -> windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        this.menuCallback = listener;
        toolbar.setOnMenuItemClickListener(listener);
    }

    public Menu getMenu() {
        return toolbar.getMenu();
    }

    // Rebuilds the toolbar menu through the activity (the menu invalidator, i_2 case 1), at once.
    @Override
    public boolean invalidateOptionsMenu() {
        new i_2(this, 1).run();
        return true;
    }
}
