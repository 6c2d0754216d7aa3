/*
 * Registers mall-host routes answered from the in-memory data: stored mall info, hot words,
 * shelves and version; a shelf's children (empty for an unknown id); per-status order counts for
 * the session's user; and a zsb balance under its own head, stat 404 and 0 when no user matches.
 */
package com.veldania.zmall.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The mall's shared data: mall info, categories, hot words, the user's counts and balance, and the
 * newest app version.
 */
final class MallApi {

    private MallApi() {
    }

    static void register(MallServer s) {
        String host = MallServer.MALL_HOST;
        s.on(host, "/api/mall/info", r -> s.ok(s.data.get("mall")));
        s.on(host, "/api/search/hotWords", r -> s.ok(s.data.get("hotWords")));
        s.on(host, "/api/shelf/category", r -> s.ok(s.data.get("shelves")));
        s.on(host, "/api/shelf/items", r -> {
            JsonObject shelf = find(s.data.getAsJsonArray("shelves"), "shelf_id", r.param("shelfId"));
            return shelf == null ? s.ok(new JsonArray()) : s.ok(shelf.get("children"));
        });
        // A partner ("大资") login has no mall session and no mall orders: its counts are 0.
        s.on(host, "/api/user/nums", r -> {
            String user = s.user(r);
            JsonObject nums = new JsonObject();
            nums.addProperty("waitPay", countOrders(s, user, "1"));
            nums.addProperty("waitRecevie", countOrders(s, user, "3"));
            nums.addProperty("waitComment", countOrders(s, user, "4"));
            return s.ok(nums);
        });
        s.on(host, "/api/user/zsb", r -> {
            JsonObject user = find(s.data.getAsJsonArray("users"), "userName", r.param("username"));
            JsonObject head = new JsonObject();
            head.addProperty("stat", user == null ? 404 : 200);
            JsonObject score = new JsonObject();
            score.addProperty("type", "zsb");
            score.addProperty("num", user == null ? 0 : user.get("zsb").getAsInt());
            JsonArray scores = new JsonArray();
            scores.add(score);
            JsonObject body = new JsonObject();
            body.add("score", scores);
            JsonObject answer = new JsonObject();
            answer.add("head", head);
            answer.add("body", body);
            return answer;
        });
        s.on(host, "/app/version", r -> s.data.get("version"));
    }

    /** The first object of the array whose field has the given value (compared as text). */
    static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static int countOrders(MallServer s, String user, String status) {
        int n = 0;
        for (JsonElement e : s.data.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("user").getAsString().equals(user) && order.get("order_status").getAsString().equals(status)) {
                n++;
            }
        }
        return n;
    }
}
