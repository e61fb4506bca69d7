/*
 * Base pager adapter in which each page object is the View itself. Subclasses supply one view per
 * position. That view is added to the container when the page is created and removed when it is
 * destroyed.
 */
package com.solbevan.slidingdotsplash;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewPagerAdapter extends PagerAdapter {


    public abstract View getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = getItem(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // object.
        return view == object;
    }
}
