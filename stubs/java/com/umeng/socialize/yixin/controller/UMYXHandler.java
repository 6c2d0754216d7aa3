/*
 * Stand-in for Umeng share's UMYXHandler: enableLoadingDialog, setTargetUrl, setToCircle, no effect.
 */
package com.umeng.socialize.yixin.controller;

import android.app.Activity;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMYXHandler extends UMSsoHandler {

    public UMYXHandler(Activity activity, String appId) {
    }

    public void enableLoadingDialog(boolean loadingDialog) {
    }

    public void setTargetUrl(String targetUrl) {
    }

    public void setToCircle(boolean toCircle) {
    }
}
