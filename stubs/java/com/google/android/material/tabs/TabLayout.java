// Stand-in for Material TabLayout: a strip of clickable tab views, one per ViewPager page, kept in step with the pager.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import pager.PageChangeCallback;

import tabs.TabEntry;

import java.util.ArrayList;

public class TabLayout extends FrameLayout {
    private final LinearLayout strip;
    private final ArrayList<TabEntry> tabs = new ArrayList<>();
    private TabEntry selectedTab;
    private ViewPager viewPager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * A null pager throws here, unlike Material, which accepts null to detach; each call also adds
     * another page callback without removing an earlier one.
     */
    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        strip.removeAllViews();
        tabs.clear();
        selectedTab = null;
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int position = 0; position < count; position++) {
            TabEntry tab = new TabEntry(this, position);
            tab.c(adapter.getPageTitle(position));
            tabs.add(tab);
            strip.addView(tab.view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        if (pager.W == null) {
            pager.W = new ArrayList<>();
        }
        pager.W.add(new PageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(float positionOffset, int position) {
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(e(position));
            }
        });
        if (count > 0) {
            selectTab(e(pager.getCurrentItem()));
        }
    }

    public TabEntry e(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void selectTab(TabEntry tab) {
        // Selecting the current tab again does nothing here, while Material reports it to its
        // reselection listeners.
        if (tab == null || tab == selectedTab) {
            return;
        }
        selectedTab = tab;
        for (TabEntry entry : tabs) {
            entry.view.setSelected(entry == tab);
        }
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
    }
}
