package com.veldania.zmall.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.veldania.zmall.AppConfig;

/**
 * Signs data handed to the mall's pages and servers: the data is followed by a sign parameter, an
 * MD5 over the data and the shared salt. Quotes and backslashes are escaped, so the result can
 * stand in a page's quoted callback argument; no data gives an empty string.
 */
public class UrlSigner {

    private static final String SALT = "YOUR_SIGN_SALT";

    public static String sign(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        return (data + "&sign=" + CryptoUtil.encrypt(data + SALT)).replace("\\", "\\\\").replace("\"", "\\\"");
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
