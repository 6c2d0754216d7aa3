package com.veldania.zmall.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Favourite goods and stores of the session's user (a page at a time, remove), the help list and
 * its articles, feedback (kept under "feedback"), the about page and the page the share links and
 * the QR code point at.
 */
final class SettingsApi {

    private SettingsApi() {
    }

    static void register(MallServer s) {
        String host = MallServer.MALL_HOST;
        s.on(host, "/api/favorite/(goods|shops)", r -> {
            JsonArray ids = favorites(s, r, r.group(1));
            if (ids == null) {
                return s.error(401, "请先登录");
            }
            boolean goods = r.group(1).equals("goods");
            JsonArray all = s.data.getAsJsonArray(goods ? "goods" : "shops");
            JsonArray page = new JsonArray();
            for (JsonElement id : MallServer.page(ids, Integer.parseInt(r.param("page")))) {
                page.add(MallApi.find(all, goods ? "gd_id" : "shop_id", id.getAsString()));
            }
            return s.ok(page);
        });
        s.on(host, "/api/favorite/(goods|shops)/([^/]+)/remove", r -> {
            JsonArray ids = favorites(s, r, r.group(1));
            if (ids == null) {
                return s.error(401, "请先登录");
            }
            for (JsonElement id : ids) {
                if (id.getAsString().equals(r.group(2))) {
                    ids.remove(id);
                    return s.ok("删除成功");
                }
            }
            return s.error(404, "收藏不存在");
        });
        s.on(host, "/api/help/list", r -> {
            JsonArray titles = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("help")) {
                JsonObject title = new JsonObject();
                title.add("id", e.getAsJsonObject().get("id"));
                title.add("title", e.getAsJsonObject().get("title"));
                titles.add(title);
            }
            return s.ok(titles);
        });
        s.on(host, "/ptmall/demoshop/m/help/(\\d+)", r -> {
            JsonObject help = MallApi.find(s.data.getAsJsonArray("help"), "id", r.group(1));
            return help == null ? MallServer.html("帮助中心", "<p>文章不存在</p>")
                    : MallServer.html(help.get("title").getAsString(), "<p>" + help.get("content").getAsString() + "</p>");
        });
        s.on(host, "/api/feedback", r -> {
            String content = r.param("content");
            String contactWay = r.param("contactWay");
            if (content == null || content.isEmpty() || contactWay == null || contactWay.isEmpty()) {
                return s.fail(400, "联系方式和反馈内容不能为空");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("user", s.user(r));
            feedback.addProperty("content", content);
            feedback.addProperty("contactWay", contactWay);
            s.data.getAsJsonArray("feedback").add(feedback);
            return s.ok("提交成功");
        });
        s.on(host, "/ptmall/demoshop/m/about", r -> {
            String mallName = s.data.getAsJsonObject("mall").get("mall_name").getAsString();
            return MallServer.html("关于我们", "<h3>" + mallName + "</h3><p>客服电话："
                    + s.data.getAsJsonObject("mall").get("customer_service_tel").getAsString() + "</p>");
        });
        s.on(host, "/ptmall/demoshop/m/(download|share)", r -> {
            JsonObject version = s.data.getAsJsonObject("version");
            return MallServer.html("下载" + s.data.getAsJsonObject("mall").get("mall_name").getAsString(),
                    "<a href=\"" + version.get("path").getAsString() + "\">下载 v"
                            + version.get("versionName").getAsString() + "</a>");
        });
    }

    /**
     * The ids of the session user's favourite goods or shops, kept in the user's entry
     * ("favoriteGoods" / "favoriteShops", the list the store screen's favourite button changes),
     * or null when the request has no session.
     */
    private static JsonArray favorites(MallServer s, MallServer.Request r, String kind) {
        String user = s.user(r);
        if (user == null) {
            return null;
        }
        if (kind.equals("shops")) {
            return ShopApi.favoriteShops(s, user);
        }
        JsonObject entry = MallApi.find(s.data.getAsJsonArray("users"), "userName", user);
        if (!entry.has("favoriteGoods")) {
            entry.add("favoriteGoods", new JsonArray());
        }
        return entry.getAsJsonArray("favoriteGoods");
    }
}
