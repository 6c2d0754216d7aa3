/*
 * Handles the feedback POST reply. A head status of 200 shows a success toast and empties both
 * inputs; any other status shows the body's text.
 */
package com.veldania.zmall.ui.fragment.setting;

import com.android.volley.Response;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.util.ToastUtil;

 class FeedBackResponseListener implements Response.Listener {
    final FeedBackFragment fragment;

     FeedBackResponseListener(FeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        showResult((StatusMessage) response);
    }

    public void showResult(StatusMessage response) {
        if (response.getHead().getStatus() == 200) {
            ToastUtil.show("提交成功!");
            fragment.mEtContent.setText("");
            fragment.mEtPhone.setText("");
        }
        else {
            ToastUtil.show(response.getBody().toString());
        }
    }
}
