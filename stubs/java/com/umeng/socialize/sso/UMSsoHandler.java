/*
 * Stand-in for Umeng share's UMSsoHandler, the base of the platform handlers: authorizeCallBack and
 * addToSocialSDK. No platform app or login screen is ever opened, so neither has an effect.
 */
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }

    public void addToSocialSDK() {
    }
}
