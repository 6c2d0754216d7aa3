/*
 * Stand-in for Umeng analytics' MobclickAgent (obfuscated name com.umeng.a.f): onPause(Context),
 * onResume(Context), onPageStart(String), onPageEnd(String). Nothing is recorded or sent.
 */
package com.umeng.a;

import android.content.Context;

public final class f {

    private f() {
    }

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }

    public static void a(String page) {
    }

    public static void b(String page) {
    }
}
