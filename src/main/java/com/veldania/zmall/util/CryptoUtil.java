package com.veldania.zmall.util;

import com.veldania.juli.request.RequestManager;

/**
 * The one-way encoding of passwords and sign keys the servers expect: an MD5 hex digest.
 */
public class CryptoUtil {

    public static String encrypt(String src) {
        return RequestManager.md5Hex(src);
    }
}
