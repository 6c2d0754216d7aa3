/*
 * Stand-in for Umeng update's UmengUpdateListener: onUpdateReturned(status, info),
 * status 0 = a newer version exists (info describes it), 1 = up to date, 3 = no answer from the server.
 */
package com.umeng.update;

public interface UmengUpdateListener {

    void onUpdateReturned(int status, UpdateResponse info);
}
