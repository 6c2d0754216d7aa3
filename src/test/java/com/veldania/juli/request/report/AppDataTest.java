/*
 * Covers the failure paths of ad loading and reporting. With an empty ad list, the banner fails
 * with 2001 and nothing is shown. With a server that accepts connections but never replies, the
 * banner still ends in a single failure event. With the server's adSecrets emptied, a show report
 * and a click report sent back to back are each saved for replay.
 */
package com.veldania.juli.request.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.veldania.juli.AdServerTest;
import com.veldania.juli.bean.AdvertBean;
import com.veldania.juli.util.PreferenceStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeSet;

public class AppDataTest extends AdServerTest {

    @Test
    public void A05_flushWithoutAds_failsTheBanner() {
        server.data.add("ads", new JsonArray());
        banner(activity());
        assertEquals(Arrays.asList("failed 2001"), events);
        assertEquals(0, reports("adshow").size());
    }

    @Test
    public void aServerThatNeverAnswersFailsTheBanner() throws Exception {
        String port = System.getProperty("http.proxyPort");
        // A loopback socket that is bound but never read from leaves every request unanswered.
        // Pointing the HTTP proxy port at it sends the ad request there.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
            banner(activity());
        } finally {
            // The proxy port is restored even if the banner throws, so later tests reach the test
            // server again.
            System.setProperty("http.proxyPort", port);
        }
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("failed "));
    }

    @Test
    public void reportsRefusedOneAfterTheOtherAreEachKeptForReplay() {
        server.data.add("adSecrets", new JsonObject());
        AdvertBean ad = server.gson.fromJson(server.data.getAsJsonArray("ads").get(0), AdvertBean.class);
        AppData.getInstance().reportAdShow(ad, 0);
        AppData.getInstance().reportAdClick(ad, 0);

        waitFor(() -> PreferenceStore.getUploadData(RuntimeEnvironment.getApplication()).size() == 2);
        TreeSet<String> actions = new TreeSet<>();
        TreeSet<String> guids = new TreeSet<>();
        for (Map.Entry<String, String> saved : PreferenceStore.getUploadData(RuntimeEnvironment.getApplication()).entrySet()) {
            // Saved keys have the form guid_action, so the part after the first underscore is the
            // action.
            actions.add(saved.getKey().split("_")[1]);
            guids.add(server.gson.fromJson(saved.getValue(), JsonObject.class).get("guid").getAsString());
        }
        assertEquals(new TreeSet<>(Arrays.asList("adclick", "adshow")), actions);
        // Two distinct guids show that the second report did not overwrite the first.
        assertEquals(2, guids.size());
    }
}
