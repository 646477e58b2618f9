// Stand-in for androidx FragmentPagerAdapter: each page is a fragment whose view is added to the pager.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    /**
     * The fragment manager is ignored here, unlike androidx, whose adapter adds each page fragment
     * through it.
     */
    public FragmentPagerAdapter(FragmentManager fragmentManager) {
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        View view = fragment.onCreateView(LayoutInflater.from(container.getContext()), container);
        fragment.view = view;
        if (view != null) {
            container.addView(view);
        }
        return fragment;
    }

    @Override
    public View viewOf(Object page) {
        return ((Fragment) page).view;
    }
}
