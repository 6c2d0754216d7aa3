/*
 * Runs after the refresh delay. It ends the pull view's refresh state first and then reloads the
 * home fragment's web view.
 */
package com.veldania.zmall.ui.fragment.home;

class HomeRefreshRunnable implements Runnable {

    final HomeRefreshListener listener;

    HomeRefreshRunnable(HomeRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.mPullToRefreshView.finishRefresh();
        listener.fragment.mWebview.reload();
    }
}
