/*
 * Stand-in for Umeng analytics' MobclickAgent: onPause(Context), onResume(Context),
 * onPageStart(String), onPageEnd(String). Nothing is recorded or sent.
 */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
