/*
 * Stand-in for Umeng share's UMYXHandler: enableLoadingDialog = d(boolean), setTargetUrl = d(String), setToCircle = a(boolean), no effect.
 */
package com.umeng.socialize.yixin.controller;

import android.app.Activity;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMYXHandler extends UMSsoHandler {

    public UMYXHandler(Activity activity, String appId) {
    }

    public void d(boolean loadingDialog) {
    }

    public void d(String targetUrl) {
    }

    public void a(boolean toCircle) {
    }
}
