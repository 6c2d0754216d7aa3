/*
 * Singleton facade over AppConfig: connectJuli passes the context, app id and package id to
 * AppConfig.connect, and disConnectJuli calls AppConfig.disconnect. The instance holds no state of
 * its own, so calls simply pass through.
 */
package com.veldania.juli.factory;

import android.content.Context;

import com.veldania.juli.application.AppConfig;

public class JuliConnect {

    private static JuliConnect juliConnect;

    private JuliConnect() {
    }

    public static JuliConnect getInstance() {
        if (juliConnect == null) {
            synchronized (JuliConnect.class) {
                if (juliConnect == null) {
                    juliConnect = new JuliConnect();
                }
            }

        }
        return juliConnect;
    }

    public void connectJuli(Context context, String appId, String package_id) {
        AppConfig.connect(context,appId,package_id);
    }

    public void disConnectJuli() {
        AppConfig.disconnect();
    }
}
