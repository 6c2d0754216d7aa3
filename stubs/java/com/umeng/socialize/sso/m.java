/*
 * Stand-in for Umeng share's QZoneSsoHandler (obfuscated name m).
 */
package com.umeng.socialize.sso;

import android.app.Activity;

public class m extends UMSsoHandler {

    public m(Activity activity, String appId, String appKey) {
    }
}
