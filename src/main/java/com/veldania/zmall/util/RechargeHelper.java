package com.veldania.zmall.util;

import android.content.Context;

import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.ui.activity.WebViewActivity;

/**
 * Recharge of the coin balance, done on the mall's recharge page.
 */
public class RechargeHelper {

    public static void start(Context context) {
        WebViewActivity.start(context, ApiUrls.RECHARGE_URL);
    }
}
