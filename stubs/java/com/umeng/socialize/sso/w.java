/*
 * Stand-in for Umeng share's UMSsoHandler under its obfuscated name w, as SocializeConfig.a(requestCode)
 * returns it: a(requestCode, resultCode, data) = authorizeCallBack.
 */
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class w extends UMSsoHandler {

    public void a(int requestCode, int resultCode, Intent data) {
        authorizeCallBack(requestCode, resultCode, data);
    }
}
