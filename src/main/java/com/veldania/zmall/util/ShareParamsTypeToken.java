/*
 * Subclass capturing Map<String, String> for Gson; the ShareHelper reference is only stored.
 */
package com.veldania.zmall.util;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class ShareParamsTypeToken extends TypeToken<Map<String, String>> {
    final ShareHelper shareHelper;
    ShareParamsTypeToken(ShareHelper shareHelper)
    {
        this.shareHelper = shareHelper;
    }
}
