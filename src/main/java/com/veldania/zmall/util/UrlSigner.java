package com.veldania.zmall.util;

import android.content.Context;
import android.net.Uri;

import com.veldania.zmall.AppConfig;

/**
 * Signs data handed to the mall's pages and servers: the data is followed by a sign parameter, an
 * MD5 over the data and the shared salt.
 */
public class UrlSigner {

    private static final String SALT = "YOUR_SIGN_SALT";

    public static String sign(String data) {
        return data + "&sign=" + CryptoUtil.encrypt(data + SALT);
    }

    public static String signUrl(String url) {
        return sign(url);
    }

    public static String buildSignature(Context context, String url, String appName) {
        return (url.contains("?") ? "&" : "?") + "appName=" + Uri.encode(appName)
                + "&version=" + AppConfig.VERSION_NAME + "&timestamp=" + System.currentTimeMillis();
    }

    public static StringBuilder buildParams(Context context, String url) {
        return new StringBuilder(buildSignature(context, url, AppConfig.APP_NAME));
    }
}
