/*
 * Parses the plain-text reply of a login request and either stores the user or shows a failure
 * toast. The reply is re-decoded and split on '#' into a type and a payload. On success, the
 * payload is split on '^' into five fields that fill a DzUserInfo, the app is switched into this
 * login mode, and the activity closes.
 */
package com.veldania.zmall.ui.activity.login;

import android.view.View;

import com.veldania.zmall.application.AppControler;
import com.veldania.zmall.bean.DzUserInfo;
import com.veldania.zmall.net.http.HttpRequest;
import com.veldania.zmall.util.ToastUtil;

import java.io.UnsupportedEncodingException;

class LoginDzResponseListener implements HttpRequest.ResponseListener {

    private final LoginDzActivity activity;

    LoginDzResponseListener(LoginDzActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        String result = null;
        try {
            // The body is read as ISO-8859-1 characters, and those bytes are reread as UTF-8, so
            // multi-byte text arrives as readable characters.
            result = new String(response.getBytes("iso8859-1"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String[] parts = result.split("#");
        String type = parts[0];
        //登录成功
        if (type.contains("suc")) {
            String[] infos = parts[1].split("\\^");
            DzUserInfo userInfo = new DzUserInfo();
            userInfo.setType("suc");
            userInfo.setUsername(AppControler.appName + "_"
                    + AppControler.buildCode + "_" + infos[0]);
            userInfo.setNickname(infos[1]);
            userInfo.setJinbi(infos[2]);
            userInfo.setTruename(infos[3]);
            userInfo.setIdcard(infos[4]);
            AppControler.getInstance().setDzMode(true);
            AppControler.getInstance().saveDzUserInfo(userInfo);
            activity.finish();
        } else if (type.contains("fail")) {
            // Failure codes are compared with the whole reply: fail#0, fail#1 and fail#key each
            // get their own toast, and any other failure text shows none.
            if ("fail#0".equals(result)) {
                ToastUtil.showToast("用户名或密码错误");
            } else if ("fail#1".equals(result)) {
                ToastUtil.showToast("用户已锁定");
            } else if ("fail#key".equals(result)) {
                ToastUtil.showToast("签名认证失败");
            }
        }
        // This runs for every reply type, so the wheel is hidden even when no branch matched.
        activity.mMProgressWheel.setVisibility(View.GONE);
    }

}
