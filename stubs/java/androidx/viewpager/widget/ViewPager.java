// Stand-in for androidx ViewPager: shows one page of its adapter at a time and tells its page-change listeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import pager.PageChangeCallback;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    public List<PageChangeCallback> W;
    private PagerAdapter adapter;
    private final ArrayList<Object> pages = new ArrayList<>();
    private int currentItem;
    private int scrollState;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter pagerAdapter) {
        removeAllViews();
        pages.clear();
        adapter = pagerAdapter;
        currentItem = 0;
        p();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        p();
        if (W != null) {
            for (PageChangeCallback listener : new ArrayList<>(W)) {
                listener.onPageSelected(item);
            }
        }
    }

    public void setScrollState(int newState) {
        if (scrollState == newState) {
            return;
        }
        scrollState = newState;
        if (W != null) {
            for (PageChangeCallback listener : new ArrayList<>(W)) {
                listener.onPageScrollStateChanged(newState);
            }
        }
    }

    // Creates the pages that have no view yet and shows the current one.
    public void p() {
        if (adapter == null) {
            return;
        }
        // Every page is created at once, unlike androidx, which keeps only the pages within the
        // offscreen limit of the current one.
        for (int position = pages.size(); position < adapter.getCount(); position++) {
            pages.add(adapter.instantiateItem(this, position));
        }
        for (int position = 0; position < pages.size(); position++) {
            View view = adapter.viewOf(pages.get(position));
            if (view != null) {
                // Pages switch by hiding the others, with no swipe or scroll animation.
                view.setVisibility(position == currentItem ? VISIBLE : GONE);
            }
        }
    }
}
