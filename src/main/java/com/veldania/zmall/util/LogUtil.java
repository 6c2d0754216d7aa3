/*
 * Writes to the Android log under one shared tag: errors with their stack trace, and messages at
 * info or debug level.
 */
package com.veldania.zmall.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "zmall";

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
