/*
 * Stand-in for the old WeChat SDK's WXAPIFactory: createWXAPI gives the billing stand-in WXApiImpl.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApiImpl();
    }
}
