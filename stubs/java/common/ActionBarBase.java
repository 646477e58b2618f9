// Stand-in for androidx ActionBar: the support action bar base.
package common;

public abstract class ActionBarBase {
    public void destroy() {
    }

    // False: this bar does not rebuild the options menu itself.
    public boolean invalidateOptionsMenu() {
        return false;
    }
}
