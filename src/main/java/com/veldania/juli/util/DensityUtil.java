/*
 * Converts dp to pixels by delegating to KeyboardUtil.dpToPx.
 */
package com.veldania.juli.util;

import android.content.Context;

import com.veldania.zmall.util.KeyboardUtil;

public class DensityUtil {

    public static int dpToPx(Context context, int dp) {
        return KeyboardUtil.dpToPx(context, dp);
    }
}
