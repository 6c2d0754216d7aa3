/*
 * Builds the favourites screen as two tabs. After the base fragment inflates fragment_favorites,
 * onViewCreated binds the tab host to this fragment's child fragment manager and adds a goods tab
 * and a store tab, and each tab's fragment class is shown in the fav_content container.
 */
package com.veldania.zmall.ui.fragment.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;

import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.fragment.BaseFragment;

/**
 * 我的收藏: the favourite goods and the favourite stores as two tabs.
 */
public class FavoritesFragment extends BaseFragment {

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_favorites;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTabHost tabHost = (FragmentTabHost) view.findViewById(android.R.id.tabhost);
        // setup has to run before any addTab, and the child fragment manager keeps the tab
        // fragments inside this fragment's lifecycle.
        tabHost.setup(getActivity(), getChildFragmentManager(), R.id.fav_content);
        tabHost.addTab(tabHost.newTabSpec("goods").setIndicator("商品"), MyFavGoodsFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("store").setIndicator("店铺"), MyFavStoreFragment.class, null);
    }
}
