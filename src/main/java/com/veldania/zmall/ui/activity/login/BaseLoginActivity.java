/*
 * Holds the login logic shared by login screens. login shows the progress wheel, posts the map
 * from buildLoginParams and hands the reply to CodeResponseListener together with loginType.
 * requestUserInfo GETs the profile for a uid and hands it to UserInfoResponseListener. Every
 * request here reports failures to ErrorResponseListener through the overridden getErrorListener.
 */
package com.veldania.zmall.ui.activity.login;

import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.Code;
import com.veldania.zmall.bean.UserInfo;
import com.veldania.zmall.ui.activity.BaseActivity;
import com.veldania.zmall.util.CryptoUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseLoginActivity extends BaseActivity {


    public void login(String userName, String pwd, int loginType) {
        mMProgressWheel.setVisibility(View.VISIBLE);
        requestWithParams(Request.Method.POST, ApiUrls.LOGIN_URL, Code.class, buildLoginParams(userName, pwd, loginType),
                new CodeResponseListener(this,loginType), getErrorListener());
    }

    void requestUserInfo(String uid, int loginType) {
        requestGet(String.format(ApiUrls.USER_INFO_URL, uid), UserInfo
                .class, new UserInfoResponseListener(this), getErrorListener());
    }

    @Override
    protected Response.ErrorListener getErrorListener() {
        return new ErrorResponseListener(this);
    }

    protected Map<String, String> buildLoginParams(String userName, String pwd, int loginType) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("appid", "APP_ID_PLACEHOLDER");
        param.put("isReset", "1");
        param.put("loginType", String.valueOf(loginType));
        param.put("userName", userName);
        // Only loginType 0, the type LoginActivity's password login passes, sends the password
        // through CryptoUtil.encrypt; any other type sends the value unchanged.
        param.put("passWord",loginType==0? CryptoUtil.encrypt(pwd):pwd);
        return param;
    }

}
