/*
 * Stand-in for Umeng update's UpdateResponse: the newest published version as the app server's
 * stand-in answers it at UmengUpdateAgent.VERSION_URL (read with Gson).
 */
package com.umeng.update;

public class UpdateResponse {
    int versionCode;
    String versionName;
    String updateLog;
    String path;
}
