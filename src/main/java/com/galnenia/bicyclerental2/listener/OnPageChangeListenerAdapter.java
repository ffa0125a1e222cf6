/*
 * Gives empty scroll-progress and scroll-state callbacks for a ViewPager page listener, so a
 * subclass has to implement only onPageSelected.
 */
package com.galnenia.bicyclerental2.listener;

import androidx.viewpager.widget.ViewPager;

public abstract class OnPageChangeListenerAdapter implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
