/*
 * SwipeRefreshLayout that takes its own one-method listener; after a pull the spinner stays until
 * finishRefresh is called.
 */
package com.veldania.zmall.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh container: a pull calls the listener, finishRefresh() ends the spinner.
 */
public class RefreshableView extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public RefreshableView(Context context) {
        super(context);
    }

    public RefreshableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        // Adapts the listener with a method reference, so a null listener throws
        // NullPointerException here.
        super.setOnRefreshListener(listener::onRefresh);
    }

    public void finishRefresh() {
        setRefreshing(false);
    }
}
