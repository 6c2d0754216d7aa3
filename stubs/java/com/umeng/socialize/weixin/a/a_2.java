/*
 * Stand-in for Umeng share's UMWXHandler (obfuscated name com.umeng.socialize.weixin.a.a_2):
 * setToCircle = d(boolean), no effect.
 */
package com.umeng.socialize.weixin.a;

import android.app.Activity;

import com.umeng.socialize.sso.UMSsoHandler;

public class a_2 extends UMSsoHandler {

    public a_2(Activity activity, String appId, String appSecret) {
    }

    public void d(boolean toCircle) {
    }
}
