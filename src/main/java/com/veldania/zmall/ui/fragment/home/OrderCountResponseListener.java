/*
 * Puts the pending-order counts from MyNums into MyFragment's badges for orders waiting for a
 * comment, for receipt and for payment.
 */
package com.veldania.zmall.ui.fragment.home;

import com.android.volley.Response;
import com.veldania.zmall.bean.MyNums;

class OrderCountResponseListener implements Response.Listener {
    final MyFragment fragment;

    OrderCountResponseListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object myNums) {
        showOrderCounts((MyNums) myNums);
    }

    public void showOrderCounts(MyNums myNums) {
        // The counts are read from the response body, which is itself a MyNums.
        MyNums nums = myNums.getBody();
        long commentNmus = nums.getWaitComment();
        long payNums = nums.getWaitPay();
        long receivieNums = nums.getWaitRecevie();

        // Each count goes through setBadgeCount with its own text view, so how zero or large
        // counts look is left to that method.
        fragment.setBadgeCount(fragment.mTvCommentNum, commentNmus);
        fragment.setBadgeCount(fragment.mTvReceiveNum, receivieNums);
        fragment.setBadgeCount(fragment.mTvPayNum, payNums);
    }
}
