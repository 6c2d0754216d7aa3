/*
 * Disconnecting from the ad SDK must send one closeapp report that carries the configured sdk id
 * and the app's package name.
 */
package com.veldania.juli.factory;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.veldania.juli.AdServerTest;

import org.junit.Test;

public class JuliConnectTest extends AdServerTest {

    @Test
    public void A01_connectAndDisconnect() {
        JuliConnect.getInstance().disConnectJuli();
        waitFor(() -> reports("closeapp").size() == 1);
        JsonObject report = reports("closeapp").get(0);
        assertEquals("demo-app-0001", report.get("sdk_id").getAsString());
        assertEquals("com.veldania.zmall.mygj", report.get("package_name").getAsString());
    }
}
