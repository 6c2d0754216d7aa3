/*
 * Volley success callback for a login-code request. On a head code of 200 it passes the body's
 * code and the stored login type to the activity's requestUserInfo; otherwise it toasts the head's
 * description. It hides the progress wheel in both cases.
 */
package com.veldania.zmall.ui.activity.login;

import android.view.View;

import com.android.volley.Response;
import com.veldania.zmall.bean.Code;
import com.veldania.zmall.util.ToastUtil;

class CodeResponseListener implements Response.Listener<Code> {
    final BaseLoginActivity activity;
    final int loginType;

    CodeResponseListener(BaseLoginActivity activity, int loginType) {
        this.activity = activity;
        this.loginType = loginType;
    }

    @Override
    public void onResponse(Code response) {
        handleCode(response);
    }

    /**
     * 拿到  code 请求用户信息
     */
    public void handleCode(Code code) {
        if (code.getHead().getCode() == 200) {
            activity.requestUserInfo(code.getBody().getCode(), loginType);
        } else {
            ToastUtil.showToast(code.getHead().getDesc());
        }
        activity.mMProgressWheel.setVisibility(View.GONE);
    }

}
