// Stand-in for androidx WindowDecorActionBar (only tested with instanceof; the window has no decor action bar).
package compat;

import common.ActionBarBase;

public class DecorActionBar extends ActionBarBase {
}
