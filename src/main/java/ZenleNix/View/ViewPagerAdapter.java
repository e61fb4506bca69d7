package ZenleNix.View;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * ViewPagerAdapter handles listFragment in a viewpager
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    public String TabTitle[];
    public FragmentPattern[] listFragment;

    /**
     * Takes listFragment and tabTitle to show in the viewpager
     *
     * @param fm         the fragment manager
     * @param TabTitle   this is tab tabTitle for viewpager
     * @param listFragment this is list listFragment will be shown in viewpager
     */
    public ViewPagerAdapter(FragmentManager fm, String TabTitle[], FragmentPattern[] listFragment) {
        super(fm);
        this.TabTitle = TabTitle;
        this.listFragment = listFragment;
    }

    /**
     * An out-of-range position yields a fresh empty Fragment instead of an exception.
     */
    @Override
    public Fragment getItem(int position) {
        if (position >= 0 && position < listFragment.length)
            return listFragment[position];
        else
            return new Fragment();
    }

    /**
     * The page count comes only from the fragments; titles are not counted.
     */
    @Override
    public int getCount() {
        return listFragment.length;
    }

    /**
     * An empty title array gives "" for every page.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return TabTitle.length > 0 ? TabTitle[position] : "";
    }
}
