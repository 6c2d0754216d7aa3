package com.veldania.zmall.ui.activity.login;

import android.view.View;

import com.android.volley.Response;
import com.veldania.zmall.bean.UserInfo;
import com.veldania.zmall.util.ToastUtil;

/**
 * Once registration is committed with a 200 status, this immediately starts a login for the same
 * phone with an empty second argument and a type of 0; otherwise it shows the server's message.
 */
class RegisterCommitSuccessListener implements Response.Listener {

    private final RegisterCommitActivity activity;

    RegisterCommitSuccessListener(RegisterCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleRegisterSuccess((UserInfo) response);
    }

    public void handleRegisterSuccess(UserInfo userInfo) {
        if (userInfo.getHead().getStatus() == 200) {
            ToastUtil.showMessage("注册成功");
            activity.sendLoginCode(activity.phone, "", 0);
        } else {
            ToastUtil.showMessage(userInfo.getHead().getMessage());
            activity.mMProgressWheel.setVisibility(View.GONE);
        }
    }

}
