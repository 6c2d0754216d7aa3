/*
 * Shows toasts through the application instance from AppControler, so callers need no Context.
 * Every public method shows a short toast except showToastLong, which shows a long one.
 */
package com.veldania.zmall.util;

import android.widget.Toast;

import com.veldania.zmall.application.AppControler;

public class ToastUtil {

    private static void show(String text, int duration) {
        Toast.makeText(AppControler.getInstance(), text, duration).show();
    }

    public static void show(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showText(String text) {
        show(text);
    }

    public static void showMessage(String text) {
        show(text);
    }

    public static void showError(String text) {
        show(text);
    }

    public static void showToastLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }
}
