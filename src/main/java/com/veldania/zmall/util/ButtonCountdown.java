/*
 * Holds two kinds of helper. One is a 60-second resend countdown on a button, and the other
 * formats epoch milliseconds with a caller's pattern in the China locale. The alias methods
 * forward unchanged to start or format.
 */
package com.veldania.zmall.util;

import android.os.CountDownTimer;
import android.widget.Button;

import com.veldania.zmall.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The resend countdown of the SMS-code buttons, and the date formatting of the order screens.
 */
public class ButtonCountdown {

    private static final int SECONDS = 60;

    public static void start(final Button button) {
        // The label is captured before the countdown rewrites it, so onFinish can restore it.
        final CharSequence text = button.getText();
        button.setEnabled(false);
        new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The sum is rounded up so the label counts 60 down to 1, not 59 to 0. For
                // example, 59,400 ms left gives (59,400 + 999) / 1000 = 60.
                button.setText((millisUntilFinished + 999) / 1000 + "秒后重新发送");
            }

            @Override
            public void onFinish() {
                button.setText(text);
                button.setEnabled(true);
            }
        }.start();
    }

    public static void startCountdown(Button button) {
        start(button);
    }

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String formatDate(long time, String pattern) {
        return format(time, pattern);
    }

    public static String formatTime(long time, String pattern) {
        return format(time, pattern);
    }

    /**
     * Query of the app's share image: which app and version.
     */
    public static String getParams() {
        return "app=" + AppConfig.APPLICATION_ID + "&version=" + AppConfig.VERSION_NAME;
    }
}
