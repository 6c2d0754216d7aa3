package com.veldania.juli.request.report;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.veldania.juli.AdServerTest;

import org.junit.Test;

import java.util.Arrays;

public class AppDataTest extends AdServerTest {

    @Test
    public void A05_flushWithoutAds_failsTheBanner() {
        server.data.add("ads", new JsonArray());
        banner(activity());
        assertEquals(Arrays.asList("failed 2001"), events);
        assertEquals(0, reports("adshow").size());
    }
}
