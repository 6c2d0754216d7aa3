/*
 * Wraps four private SharedPreferences files behind static get, put and clear methods, one group
 * of methods per file. Every write uses apply, so it is queued to disk, and a read right after it
 * in the same process sees the new value from memory.
 */
package com.veldania.juli.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.veldania.juli.bean.MonitorParams;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad module's stores: recorded downloads, reports waiting for replay, the monitor list and the
 * splash ad cache (ad_app_id -> AdvertBean JSON). Missing strings come back as the literal "", which
 * callers compare by reference.
 */
public class PreferenceStore {

    private static final String DOWNLOADS = "juli_downloads";
    private static final String UPLOADS = "juli_uploads";
    private static final String MONITOR = "juli_monitor";
    private static final String CACHE = "juli_cache";

    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static Map<String, String> strings(Context context, String name) {
        Map<String, String> map = new HashMap<String, String>();
        // Copies into a new HashMap, so callers can edit the result without touching the store.
        // String.valueOf turns any non-string value into text: a stored long 5 reads as "5".
        for (Map.Entry<String, ?> entry : prefs(context, name).getAll().entrySet()) {
            map.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return map;
    }

    public static void recordLoadTime(String downloadId, Context context) {
        // Stores the write time in milliseconds, as text, under the download id. A later record
        // for the same id overwrites the earlier one.
        prefs(context, DOWNLOADS).edit().putString(downloadId, String.valueOf(System.currentTimeMillis())).apply();
    }

    public static String getLoadData(String downloadId, Context context) {
        return prefs(context, DOWNLOADS).getString(downloadId, "");
    }

    /** Saved reports keyed "<guid>_<action>". */
    public static Map<String, String> getUploadData(Context context) {
        return strings(context, UPLOADS);
    }

    public static void clearUploadData(Context context) {
        prefs(context, UPLOADS).edit().clear().apply();
    }

    public static void saveUploadData(String action, MonitorParams params, Context context) {
        // The key joins guid and action with "_": guid "g1" and action "click" give "g1_click".
        // Saving the same pair again replaces the earlier report.
        prefs(context, UPLOADS).edit().putString(params.getGuid() + "_" + action, new Gson().toJson(params)).apply();
    }

    public static String getMonitor(Context context) {
        return prefs(context, MONITOR).getString("monitor", "");
    }

    public static void setMonitor(String json, Context context) {
        prefs(context, MONITOR).edit().putString("monitor", json).apply();
    }

    public static Map<String, String> getCacheData(Context context) {
        return strings(context, CACHE);
    }

    public static void putCacheData(String key, String json, Context context) {
        prefs(context, CACHE).edit().putString(key, json).apply();
    }

    public static void clearCacheData(Context context) {
        // RefreshService pairs this with putCacheData to rewrite the cache; until those puts
        // follow, the cache is empty.
        prefs(context, CACHE).edit().clear().apply();
    }
}
