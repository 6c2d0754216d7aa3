/*
 * Checks that a report made while offline is kept and sent later. With no active network,
 * disconnecting stores the closeapp report in PreferenceStore under a key ending in _closeapp. A
 * connected Wi-Fi broadcast then sends the report to the server, after which the store is empty.
 */
package com.veldania.juli.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.veldania.juli.AdServerTest;
import com.veldania.juli.factory.JuliConnect;
import com.veldania.juli.util.PreferenceStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Map;

public class JuliBroadcastReceiverTest extends AdServerTest {

    @Test
    public void A07_savedReportsReplayedOnWifi() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original network is kept so it can be restored before the replay.
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        JuliConnect.getInstance().disConnectJuli();
        Map<String, String> saved = PreferenceStore.getUploadData(app);
        assertEquals(1, saved.size());
        // The part of the key before the first underscore must equal the guid of the replayed
        // report.
        String key = saved.keySet().iterator().next();
        assertTrue(key.endsWith("_closeapp"));

        shadowOf(cm).setActiveNetworkInfo(wifi);
        // The broadcast carries a connected Wi-Fi state, and the test expects the stored report to
        // be sent in response.
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
        waitFor(() -> reports("closeapp").size() == 1);
        assertEquals(key.split("_")[0], reports("closeapp").get(0).get("guid").getAsString());
        assertTrue(PreferenceStore.getUploadData(app).isEmpty());
    }
}
