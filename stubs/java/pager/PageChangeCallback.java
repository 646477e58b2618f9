// Stand-in for androidx ViewPager.OnPageChangeListener.
package pager;

public interface PageChangeCallback {
    void onPageScrollStateChanged(int state);

    /**
     * Parameters differ from androidx.
     */
    void onPageScrolled(float positionOffset, int position);

    void onPageSelected(int position);
}
