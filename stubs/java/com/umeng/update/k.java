/*
 * Stand-in for Umeng update's UmengUpdateListener (obfuscated name k): onUpdateReturned(status, info),
 * status 0 = a newer version exists (info describes it), 1 = up to date, 3 = no answer from the server.
 */
package com.umeng.update;

public interface k {

    void a(int status, o info);
}
