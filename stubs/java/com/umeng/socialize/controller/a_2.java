/*
 * Stand-in for Umeng share's UMServiceFactory under its obfuscated name
 * (com.umeng.socialize.controller.a_2.a(descriptor) = getUMSocialService(descriptor)).
 */
package com.umeng.socialize.controller;

public final class a_2 {

    private a_2() {
    }

    public static UMSocialService a(String descriptor) {
        return UMServiceFactory.getUMSocialService(descriptor);
    }
}
