/*
 * Reads device, screen, network and app facts through static methods that depend on
 * AppConfig.context and on the window fields that connect sets. Calling any of them before connect
 * throws a NullPointerException. Each call queries the system anew, except that getScreenSize
 * refreshes the shared DisplayMetrics in place.
 */
package com.veldania.juli.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.veldania.juli.application.AppConfig;
import com.veldania.juli.componet.network.NetworkUtils;

import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * Device and app facts sent with every ad request. The two fields are set by AppConfig.connect.
 */
public class DeviceInfo {

    public static WindowManager windowManager;
    public static DisplayMetrics displayMetrics;

    public static int getStatusBarHeight() {
        Resources resources = AppConfig.context.getResources();
        // Looks up the platform's own dimension by name and returns 0 when that id is missing.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** The whole display, system bars included: "width,height". */
    public static String getDisplay() {
        DisplayMetrics real = new DisplayMetrics();
        // getRealMetrics includes the system bars. On a 1080x2340 panel with a 126 px navigation
        // bar this can give "1080,2340" while getScreenSize gives "1080,2214".
        windowManager.getDefaultDisplay().getRealMetrics(real);
        return real.widthPixels + "," + real.heightPixels;
    }

    /** The part of the display the app can use: "width,height". */
    public static String getScreenSize() {
        // Overwrites the shared displayMetrics on each call, so anyone else reading that field
        // also sees the latest size.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels + "," + displayMetrics.heightPixels;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getAppLabel() {
        return AppConfig.context.getApplicationInfo().loadLabel(AppConfig.context.getPackageManager()).toString();
    }

    public static String getPackageName() {
        return AppConfig.context.getPackageName();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** ConnectivityManager's type of the active network, -1 when there is none. */
    public static int getNetworkType() {
        NetworkInfo info = NetworkUtils.getActiveNetworkInfo(AppConfig.context);
        // The type is ConnectivityManager's constant, for example TYPE_WIFI is 1 and TYPE_MOBILE
        // is 0.
        return info == null ? -1 : info.getType();
    }

    public static String getSimOperatorName() {
        TelephonyManager telephony = (TelephonyManager) AppConfig.context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony == null ? null : telephony.getSimOperatorName();
    }

    public static String getWifiIpAddress() {
        WifiManager wifi = (WifiManager) AppConfig.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return Formatter.formatIpAddress(wifi.getConnectionInfo().getIpAddress());
    }

    public static int getVersionCode() {
        try {
            // Returns 0 when the package manager cannot find the package.
            return AppConfig.context.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The IMEI; since Android 10 apps may not read it, then the Android id stands in. */
    public static String getDeviceId() {
        TelephonyManager telephony = (TelephonyManager) AppConfig.context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Only a SecurityException falls back to the Android id; any other failure propagates
            // to the caller.
            return telephony.getDeviceId();
        } catch (SecurityException e) {
            return Settings.Secure.getString(AppConfig.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }

    /** The Wi-Fi interface's hardware address read from the network interface ("" when unknown). */
    public static String getMacAddress() {
        try {
            // Looks only at the interface named wlan0, so a device that names its Wi-Fi interface
            // differently gets "".
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] address = wlan == null ? null : wlan.getHardwareAddress();
            if (address != null) {
                StringBuilder mac = new StringBuilder();
                for (byte b : address) {
                    if (mac.length() > 0) {
                        mac.append(':');
                    }
                    // %02x prints each byte as two lowercase hex digits. Formatter treats a
                    // negative byte as unsigned, so (byte)0xAB gives "ab", not a sign-extended
                    // value.
                    mac.append(String.format("%02x", b));
                }
                return mac.toString();
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }
}
