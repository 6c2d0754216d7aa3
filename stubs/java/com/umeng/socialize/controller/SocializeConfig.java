/*
 * Stand-in for Umeng share's SocializeConfig (what UMSocialService.c() returns): setSsoHandler = a(handler),
 * getSsoHandler(requestCode) = a(int), setPlatforms = a(SHARE_MEDIA[]). Keeps the platforms.
 */
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {
    SHARE_MEDIA[] platforms;

    SocializeConfig() {
    }

    /** No platform app or login screen is ever opened, so no handler waits for a result. */
    public void a(UMSsoHandler handler) {
    }

    public UMSsoHandler a(int requestCode) {
        return null;
    }

    public void a(SHARE_MEDIA[] platforms) {
        this.platforms = platforms;
    }
}
