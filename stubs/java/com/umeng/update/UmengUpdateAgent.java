/*
 * Stand-in for Umeng update's UmengUpdateAgent: setDefault(), setUpdateOnlyWifi(boolean), update(ctx),
 * setUpdateAutoPopup(boolean), setUpdateListener(listener), forceUpdate(ctx), showUpdateDialog(ctx, info).
 * The check asks the app server's stand-in for the newest version and compares its versionCode with
 * the installed one; the result arrives on the main thread.
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Each check runs on a new thread with 10-second connect and read timeouts. An equal versionCode
 * counts as up to date, and any exception gives status 3 with null info. The dialog opens only on
 * status 0 with popup on, after the listener. Listener and popup are read when the check starts,
 * so setters called later miss that check.
 */
public final class UmengUpdateAgent {
    /** Answers {"versionCode":int,"versionName":"…","updateLog":"…","path":"…"}. */
    public static final String VERSION_URL = "http://mall.example/app/version";
    private static final int TIMEOUT_MS = 10000;

    private static boolean autoPopup = true;
    private static UmengUpdateListener listener;

    private UmengUpdateAgent() {
    }

    public static void setDefault() {
        autoPopup = true;
        listener = null;
    }

    /** Only-on-Wi-Fi: the app turns it off, so the stand-in checks on any network. */
    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateAutoPopup(boolean popup) {
        autoPopup = popup;
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        check(context);
    }

    public static void forceUpdate(Context context) {
        check(context);
    }

    public static void showUpdateDialog(final Context context, final UpdateResponse info) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("最新版本：v" + info.versionName + "\n\n" + info.updateLog)
                .setPositiveButton("立即更新", (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.path))))
                .setNegativeButton("以后再说", null)
                .show();
    }

    private static void check(final Context context) {
        final UmengUpdateListener resultListener = listener;
        final boolean popup = autoPopup;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            UpdateResponse newest;
            int status;
            try {
                newest = fetchNewest();
                int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                status = newest.versionCode > installed ? 0 : 1;
            } catch (Exception e) {
                newest = null;
                status = 3;
            }
            deliver(mainHandler, context, resultListener, popup, status, status == 0 ? newest : null);
        }).start();
    }

    private static void deliver(Handler mainHandler, Context context, UmengUpdateListener resultListener,
                                boolean popup, int status, UpdateResponse info) {
        mainHandler.post(() -> {
            if (resultListener != null) {
                resultListener.onUpdateReturned(status, info);
            }
            if (status == 0 && popup) {
                showUpdateDialog(context, info);
            }
        });
    }

    private static UpdateResponse fetchNewest() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(VERSION_URL).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            return new Gson().fromJson(reader, UpdateResponse.class);
        } finally {
            connection.disconnect();
        }
    }
}
