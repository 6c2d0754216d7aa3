/*
 * Stand-in for Umeng share's SocializeConfig (what UMSocialService.getConfig() returns):
 * setSsoHandler(handler), getSsoHandler(requestCode), setPlatforms(platforms). Keeps the platforms.
 */
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {
    SHARE_MEDIA[] platforms;

    SocializeConfig() {
    }

    /** No platform app or login screen is ever opened, so no handler waits for a result. */
    public void setSsoHandler(UMSsoHandler handler) {
    }

    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }

    public void setPlatforms(SHARE_MEDIA[] platforms) {
        this.platforms = platforms;
    }
}
