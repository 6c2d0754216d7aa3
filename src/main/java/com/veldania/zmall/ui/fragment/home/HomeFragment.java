/*
 * Home tab web page: loads the fixed HOME_URL into the base web view and hands pull-to-refresh on
 * refresh_view to HomeRefreshListener, which is given this fragment.
 */
package com.veldania.zmall.ui.fragment.home;

import android.os.Bundle;
import android.view.View;

import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.refresh.RefreshableView;

/**
 * The home tab: the mall's home page, refreshed by pulling it down.
 */
public class HomeFragment extends WebviewFragment {

    /**
     * Package-visible, so listeners in this package that are given this fragment can reach the
     * refresh view.
     */
    RefreshableView mPullToRefreshView;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPullToRefreshView = (RefreshableView) view.findViewById(R.id.refresh_view);
        // Set before the first page load starts.
        mPullToRefreshView.setOnRefreshListener(new HomeRefreshListener(this));
        mWebview.loadUrl(ApiUrls.HOME_URL);
    }

    @Override
    public void onClick(View v) {
    }
}
