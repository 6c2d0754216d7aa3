package com.veldania.zmall.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Plain stand-in for the ad service (com.veldania.juli.config.ApiUrls, host api.example). Every call
 * must be signed: sign = md5(the other parameters, in the order sent, + "&secret=" + the app's secret
 * from "adSecrets"). adFlush and adget answer from "ads"; the reports are kept in "adReports"
 * (action + the parameters received).
 */
final class AdApi {

    private AdApi() {
    }

    static void register(MallServer s) {
        String host = MallServer.AD_HOST;
        s.on(host, "/advertising/adget", r -> signed(s, r) ? s.ok(s.data.get("ads")) : s.error(403, "签名错误"));
        s.on(host, "/advertising/adFlush", r -> signed(s, r) ? s.ok(flush(s, r.param("ad_app_id"))) : s.error(403, "签名错误"));
        s.on(host, "/report/(adShow|adClick|adDownload|openApp|closeApp)", r -> {
            if (!signed(s, r)) {
                return s.error(403, "签名错误");
            }
            JsonObject report = s.gson.toJsonTree(r.query).getAsJsonObject();
            report.addProperty("action", r.group(1).toLowerCase());
            s.data.getAsJsonArray("adReports").add(report);
            return s.ok("");
        });
        s.on(host, "/page/.*", r -> MallServer.html("广告", "<p>" + r.path + "</p>"));
    }

    /** The ads the app has not cached (flush_ad), and which of its cached ids still run (unexpired_id) or not (expired_id). */
    private static JsonObject flush(MallServer s, String cachedIds) {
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
        return body;
    }

    private static boolean signed(MallServer s, MallServer.Request r) throws Exception {
        JsonElement secret = s.data.getAsJsonObject("adSecrets").get(r.param("sdk_id"));
        if (secret == null || r.param("sign") == null) {
            return false;
        }
        StringBuilder params = new StringBuilder();
        for (Map.Entry<String, String> p : r.query.entrySet()) {
            if (!p.getKey().equals("sign")) {
                params.append(params.length() == 0 ? "" : "&").append(p.getKey()).append('=').append(p.getValue());
            }
        }
        params.append("&secret=").append(secret.getAsString());
        return MallServer.md5(params.toString()).equals(r.param("sign"));
    }
}
