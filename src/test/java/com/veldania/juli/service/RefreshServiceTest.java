/*
 * Checks that the refresh run after a splash ad replaces the ad cache. Two ads are seeded under
 * keys 9 and 7, and the splash flow runs until the server gets adFlush and a service start is
 * queued. The queued intent is then handed to RefreshService by hand, after which the cache must
 * hold keys 10 and 9 and the new ad's image must be fetched.
 */
package com.veldania.juli.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.veldania.juli.AdServerTest;
import com.veldania.juli.factory.AdvertFactory;
import com.veldania.juli.util.PreferenceStore;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;
import java.util.TreeMap;

public class RefreshServiceTest extends AdServerTest {

    @Test
    public void A08_refreshDropsExpiredAndStoresNew() {
        Activity activity = activity();
        JsonObject ad9 = server.data.getAsJsonArray("ads").get(0).getAsJsonObject();
        // ad7 is a deep copy that differs only in ad_app_id, so entry 7 is the one the refresh is
        // expected to drop.
        JsonObject ad7 = ad9.deepCopy();
        ad7.addProperty("ad_app_id", "7");
        PreferenceStore.putCacheData("9", ad9.toString(), activity);
        PreferenceStore.putCacheData("7", ad7.toString(), activity);

        AdvertFactory.getInstance().getSplashAd(activity).show();
        waitFor(() -> server.received("adFlush"));
        waitFor(() -> shadowOf(activity.getApplication()).peekNextStartedService() != null);
        Intent refresh = shadowOf(activity.getApplication()).getNextStartedService();
        // The started service is only recorded as an intent, so it is built and its start command
        // is run directly.
        Robolectric.buildService(RefreshService.class, refresh).create().startCommand(0, 1);

        // TreeMap orders the keys as strings, which is why "10" comes before "9" in the expected
        // list.
        Map<String, String> cache = new TreeMap<>(PreferenceStore.getCacheData(activity));
        assertEquals("[10, 9]", cache.keySet().toString());
        assertEquals("http://api.example/img/ad10.png", new Gson().fromJson(cache.get("10"), JsonObject.class).get("img_url").getAsString());
        waitForRequest("GET api.example/img/ad10.png");
    }
}
