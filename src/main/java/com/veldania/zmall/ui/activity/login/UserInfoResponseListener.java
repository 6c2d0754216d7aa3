/*
 * Volley success callback for the user-info request. A status of 200 saves the body through
 * AppControler, sets result code 2000 with the activity's own intent, and finishes the activity;
 * any other status toasts the head's message. The progress wheel is hidden in both branches.
 */
package com.veldania.zmall.ui.activity.login;

import android.view.View;

import com.android.volley.Response;
import com.veldania.zmall.application.AppControler;
import com.veldania.zmall.bean.UserInfo;
import com.veldania.zmall.util.ToastUtil;

class UserInfoResponseListener implements Response.Listener<UserInfo> {
    final BaseLoginActivity activity;

    UserInfoResponseListener(BaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(UserInfo response) {
        handleUserInfo(response);
    }

    /**
     * 拿到 userinfo 即登录 成功
     */
    public void handleUserInfo(UserInfo userInfo) {
        if (userInfo.getHead().getStatus() == 200) {
            //成功
            AppControler.getInstance().saveUserInfo(userInfo.getBody());
            // A caller that started this activity for a result receives 2000 in onActivityResult.
            activity.setResult(2000, activity.getIntent());
            activity.finish();
        } else {
            ToastUtil.showToast(userInfo.getHead().getMessage());

        }
        activity.mMProgressWheel.setVisibility(View.GONE);
    }
}
