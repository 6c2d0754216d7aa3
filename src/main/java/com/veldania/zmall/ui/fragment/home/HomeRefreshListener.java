/*
 * Answers a pull-to-refresh gesture on the home page by posting a HomeRefreshRunnable on the pull
 * view 500 ms later, instead of refreshing at once.
 */
package com.veldania.zmall.ui.fragment.home;

import com.veldania.zmall.refresh.RefreshableView;

class HomeRefreshListener implements RefreshableView.OnRefreshListener {


    final HomeFragment fragment;

    HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onRefresh() {
        // 下拉刷新操作
        fragment.mPullToRefreshView.postDelayed(new HomeRefreshRunnable(this), 500);
    }

}
