package com.veldania.zmall.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.InjectView;

import com.veldania.zmall.mygj.R;

/**
 * A screen of tabs: one page a title, each page the fragment createFragment gives for it.
 */
public abstract class TabPageFragment extends BaseFragment {

    @InjectView(R.id.pager)
    ViewPager mViewPager;

    protected abstract Fragment createFragment(int position);

    public abstract String[] getTabTitles();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager.setAdapter(new TabPageAdapter(this));
    }
}
