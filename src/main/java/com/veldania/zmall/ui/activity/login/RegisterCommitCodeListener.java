/*
 * Handles the first step of a two-request login. When the head code (not the status) is 200, it
 * passes the returned code and the type fixed at construction to the activity's requestUserInfo.
 * Otherwise it shows the head description and hides the progress wheel.
 */
package com.veldania.zmall.ui.activity.login;

import android.view.View;

import com.android.volley.Response;
import com.veldania.zmall.bean.Code;
import com.veldania.zmall.util.ToastUtil;

class RegisterCommitCodeListener implements Response.Listener {

    private final RegisterCommitActivity activity;
    private final int type;

    RegisterCommitCodeListener(RegisterCommitActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResponse(Object response) {
        handleCode((Code) response);
    }

    public void handleCode(Code code) {
        if (code.getHead().getCode() == 200) {
            activity.requestUserInfo(code.getBody().getCode(), type);
        } else {
            ToastUtil.showToast(code.getHead().getDesc());
            activity.mMProgressWheel.setVisibility(View.GONE);
        }
    }

}
