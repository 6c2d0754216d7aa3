/*
 * Each page is built by calling the host's createFragment with its position. The page count and
 * every title come from getTabTitles, so the length of the titles array alone decides how many
 * pages exist.
 */
package com.veldania.zmall.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The pages of a TabPageFragment, titled by its tab titles.
 */
class TabPageAdapter extends FragmentPagerAdapter {
    final TabPageFragment fragment;

    TabPageAdapter(TabPageFragment fragment) {
        // Pages go into the host's child fragment manager, so they belong to the TabPageFragment
        // rather than to its activity.
        super(fragment.getChildFragmentManager());
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return fragment.createFragment(position);
    }

    @Override
    public int getCount() {
        // Three titles give three pages, at positions 0 to 2.
        return fragment.getTabTitles().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragment.getTabTitles()[position];
    }
}
