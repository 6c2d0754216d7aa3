/*
 * Stand-in for Umeng share's UMQQSsoHandler (obfuscated name b_2).
 */
package com.umeng.socialize.sso;

import android.app.Activity;

public class b_2 extends UMSsoHandler {

    public b_2(Activity activity, String appId, String appKey) {
    }
}
