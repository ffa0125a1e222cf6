/*
 * Feeds a fragment pager with pages taken from a fragment list and titles taken from a parallel
 * array, matched index for index.
 */
package com.galnenia.bicyclerental2.data.pay;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;

    private String[] mTabTitles;

    public FragmentAdapter(FragmentManager fm, Context context, String[] tabTitles, List<Fragment> fragmentList) {
        super(fm);
        this.mTabTitles = tabTitles;
        this.mFragmentList = fragmentList;
    }


    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list shows no pages instead of failing.
        return (mFragmentList == null) ? 0 : mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title array must be at least as long as the fragment list, or a page past its end
        // throws ArrayIndexOutOfBoundsException.
        return mTabTitles[position];
    }
}
