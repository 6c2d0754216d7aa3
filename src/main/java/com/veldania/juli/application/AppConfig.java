/*
 * Stores the host app's context and ids in static fields, then starts the ad module's parts.
 * connect must run before anything else, because DeviceInfo, VolleyManager, RequestManager and
 * AppData all read what it sets. disconnect only sends the close-app report through AppData.
 */
package com.veldania.juli.application;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.veldania.juli.manager.VolleyManager;
import com.veldania.juli.request.RequestManager;
import com.veldania.juli.request.report.AppData;
import com.veldania.juli.util.DeviceInfo;

public class AppConfig {

    public static Context context;
    public static String APP_ID;
    public static String APP_SECRET;

    public static void connect(Context context, String appId, String packageId) {
        AppConfig.context = context;
        APP_ID = appId;
        // The host app hands over no other key, so the package id is the secret both sides know for the sign.
        APP_SECRET = packageId;
        DeviceInfo.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DeviceInfo.displayMetrics = new DisplayMetrics();
        // Fills the shared DisplayMetrics once here, so DeviceInfo can read a screen size before
        // it refreshes the metrics itself.
        DeviceInfo.windowManager.getDefaultDisplay().getMetrics(DeviceInfo.displayMetrics);
        VolleyManager.init(context);
        RequestManager.init(context);
        AppData.initialize(context);
    }

    public static void disconnect() {
        AppData.getInstance().reportCloseApp();
    }
}
