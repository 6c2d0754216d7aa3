/*
 * Stand-in for Umeng share's UMYXHandler (obfuscated name com.umeng.socialize.yixin.controller.a_2):
 * enableLoadingDialog = d(boolean), setTargetUrl = d(String), setToCircle = a(boolean), no effect.
 */
package com.umeng.socialize.yixin.controller;

import android.app.Activity;

import com.umeng.socialize.sso.UMSsoHandler;

public class a_2 extends UMSsoHandler {

    public a_2(Activity activity, String appId) {
    }

    public void d(boolean loadingDialog) {
    }

    public void d(String targetUrl) {
    }

    public void a(boolean toCircle) {
    }
}
