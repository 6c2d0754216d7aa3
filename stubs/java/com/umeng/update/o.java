/*
 * Stand-in for Umeng update's UpdateResponse (obfuscated name o): the newest published version as
 * the app server's stand-in answers it at c_2.VERSION_URL (read with Gson).
 */
package com.umeng.update;

public class o {
    int versionCode;
    String versionName;
    String updateLog;
    String path;
}
