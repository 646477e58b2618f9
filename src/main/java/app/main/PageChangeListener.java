/*
 * Reacts to pager page selection by updating the options menu and tab state kept in MainActivity's
 * static fields. Scroll callbacks are ignored. A selection first resets SQL search and hides the
 * SQL-search and change items. It then does per-tab work and rebuilds the first tab's custom
 * layout.
 */
package app.main;

import android.view.MenuItem;

import in.solravel.digitalpunjabiradio.MainActivity;
import in.solravel.digitalpunjabiradio.R;

import pager.PageChangeCallback;

import tabs.TabEntry;
import tabs.TabEntryView;

public final class PageChangeListener implements PageChangeCallback {
    public final MainActivity activity;

    public PageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(float f, int i) {
    }

    @Override
    public final void onPageSelected(int tabIndex) {
        MainActivity mainActivity = this.activity;
        // Until the options menu exists nothing runs, not even the selectedTab update, so a
        // selection made that early is not recorded.
        if (MainActivity.optionsMenu == null) {
            return;
        }
        MainActivity.selectedTab = tabIndex;
        MenuItem menuItem = MainActivity.optionsMenu.findItem(R.id.menu_find);
        MainActivity.optionsMenu.findItem(R.id.menu_findsql).setVisible(false);
        MainActivity.optionsMenu.findItem(R.id.menu_change).setVisible(false);
        MainActivity.sqlSearch = false;

        if (tabIndex == 2) {
            if (mainActivity.canRecord) {
                new FileListLoader(mainActivity).execute(new String[0]);
            }
        } else if (tabIndex == 1) {
            menuItem.setVisible(true);
            // msgCode 7 on entering tab 1 clears the station lists and resets the code to 0, so
            // the next selection does not clear them again.
            if (MainActivity.msgCode == 7) {
                MainActivity.msgCode = 0;
                MainActivity.clearStationLists(mainActivity);
            }
        } else if (tabIndex == 0) {
            menuItem.setVisible(true);
        }
        // Tab 0's content is nulled and its view refreshed before its layout is chosen; the SQL
        // variant is used only while tab 0 itself is selected.
        TabEntry tab = MainActivity.tabLayout.e(0);
        tab.content = null;
        TabEntryView tabView = tab.view;
        if (tabView != null) {
            tabView.update();
        }
        if (tabIndex == 0) {
            MainActivity.tabLayout.e(0).b(R.layout.custom_tab_right_sql);
        } else {
            MainActivity.tabLayout.e(0).b(R.layout.custom_tab_right);
        }
    }
}
