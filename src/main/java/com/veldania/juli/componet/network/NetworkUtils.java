/*
 * Returns the active network's info from ConnectivityManager, or null when no network is active;
 * DeviceInfo turns that null into -1.
 */
package com.veldania.juli.componet.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }
}
