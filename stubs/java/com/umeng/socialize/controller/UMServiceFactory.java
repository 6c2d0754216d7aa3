/*
 * Stand-in for Umeng share's UMServiceFactory: getUMSocialService(descriptor) gives a fresh service.
 */
package com.umeng.socialize.controller;

public final class UMServiceFactory {

    private UMServiceFactory() {
    }

    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }
}
