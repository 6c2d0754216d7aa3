/*
 * Shows mall details on MyFragment when the mall-info request returns: the customer service phone
 * number and a welcome line with the mall name.
 */
package com.veldania.zmall.ui.fragment.home;

import android.text.TextUtils;

import com.android.volley.Response;
import com.veldania.zmall.bean.MallInfoList;

class MallInfoResponseListener implements Response.Listener {
    final MyFragment fragment;

    MallInfoResponseListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object mallInfoList) {
        showMallInfo((MallInfoList) mallInfoList);
    }

    public void showMallInfo(MallInfoList mallInfoList) {
        MallInfoList mallInfo = mallInfoList.getBody();
        String phone = mallInfo.getCustomer_service_tel();

        // A null or empty phone falls back to a fixed number, so kefuPhone is never left empty
        // after a response.
        if (TextUtils.isEmpty(phone)) {
            fragment.kefuPhone = "400-000-0000";
        } else {
            fragment.kefuPhone = phone;
        }

        fragment.mTvKFPhone.setText(fragment.kefuPhone);
        // A null mall name would appear as the text "null" after the prefix, because Java string
        // concatenation converts it that way.
        fragment.mall_name.setText("欢迎来到" + mallInfo.getMall_name());
    }
}
