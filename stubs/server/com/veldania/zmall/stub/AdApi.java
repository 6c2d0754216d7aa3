package com.veldania.zmall.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Plain stand-in for the ad service: adFlush and adget answer from the ads of the data file, the
 * report endpoints accept everything (what they received is in the server's log).
 */
final class AdApi {

    private AdApi() {
    }

    static void register(MallServer s) {
        String host = MallServer.AD_HOST;
        s.on(host, "/advertising/adget", r -> s.ok(s.data.get("ads")));
        s.on(host, "/advertising/adFlush", r -> {
            String cachedIds = r.param("ad_app_id");
            Set<String> cached = new HashSet<>();
            if (cachedIds != null && !cachedIds.isEmpty()) {
                cached.addAll(Arrays.asList(cachedIds.split("_")));
            }
            JsonArray unexpired = new JsonArray();
            JsonArray flush = new JsonArray();
            Set<String> known = new HashSet<>();
            for (JsonElement e : s.data.getAsJsonArray("ads")) {
                String id = e.getAsJsonObject().get("ad_app_id").getAsString();
                known.add(id);
                if (cached.contains(id)) {
                    unexpired.add(Integer.parseInt(id));
                } else {
                    flush.add(e);
                }
            }
            JsonArray expired = new JsonArray();
            for (String id : cached) {
                if (!known.contains(id)) {
                    expired.add(Integer.parseInt(id));
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("flush_num", flush.size());
            body.add("unexpired_id", unexpired);
            body.add("expired_id", expired);
            body.add("flush_ad", flush);
            return s.ok(body);
        });
        s.on(host, "/report/(adShow|adClick|adDownload|openApp|closeApp)", r -> s.ok(""));
        s.on(host, "/page/.*", r -> MallServer.html("广告", "<p>" + r.path + "</p>"));
    }
}
