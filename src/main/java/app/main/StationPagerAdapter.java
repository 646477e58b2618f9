/*
 * Supplies a view pager with three fixed pages, genres, stations and recordings, creating each
 * page's fragment on request and naming its tab; both switches must keep the same position order.
 */
package app.main;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The three pages: genres, stations and recordings.
 */
public final class StationPagerAdapter extends FragmentPagerAdapter {

    public StationPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getCount() {
        return 3;
    }

    @Override
    public final androidx.fragment.app.Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new GenresFragment();
            case 1:
                return new StationsFragment();
            // Any position other than 0 or 1 lands here; with getCount returning 3, that is only
            // position 2.
            default:
                return new ThirdTabFragment();
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "GENRES";
            case 1:
                return "STATIONS";
            default:
                return "RECORDINGS";
        }
    }
}
