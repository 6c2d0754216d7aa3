package com.veldania.zmall.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


/**
 * Shops and their goods, shop favourites per user, comments per goods, waiting-for-comment goods,
 * flash sale, mall news, and the goods, flash-sale, comment, add-review and notice pages.
 */
final class ShopApi {

    private static final String SIGN_SALT = "YOUR_SIGN_SALT";

    private ShopApi() {
    }

    static void register(MallServer s) {
        String host = MallServer.MALL_HOST;
        s.on(host, "/api/shop/list", r -> {
            JsonArray shops = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("shops")) {
                shops.add(storeOf(e.getAsJsonObject(), false));
            }
            return s.ok(shops);
        });
        s.on(host, "/api/shop/(\\d+)", r -> {
            JsonObject shop = MallApi.find(s.data.getAsJsonArray("shops"), "shop_id", r.group(1));
            if (shop == null) {
                return s.error(404, "店铺不存在");
            }
            // The app names its user in "user", signed as UrlSigner does; guests send it empty.
            String user = r.param("user");
            boolean signed = user != null && !user.isEmpty() && MallServer.md5(user + SIGN_SALT).equals(r.param("sign"));
            JsonObject body = new JsonObject();
            body.add("shop", storeOf(shop, signed && favoriteShops(s, user).contains(shop.get("shop_id"))));
            body.add("goods", goodsWhere(s, "shop_id", shop.get("shop_id").getAsString()));
            return s.ok(body);
        });
        s.on(host, "/api/shop/(\\d+)/favorite/(add|remove)", r -> {
            String user = s.user(r);
            if (user == null) {
                return s.error(401, "请先登录");
            }
            JsonObject shop = MallApi.find(s.data.getAsJsonArray("shops"), "shop_id", r.group(1));
            if (shop == null) {
                return s.error(404, "店铺不存在");
            }
            JsonArray favorites = favoriteShops(s, user);
            favorites.remove(shop.get("shop_id"));
            if (r.group(2).equals("add")) {
                favorites.add(shop.get("shop_id"));
                return s.ok("添加收藏成功");
            }
            return s.ok("移除收藏成功");
        });
        s.on(host, "/api/goods/(\\w+)/comments", r -> {
            JsonArray comments = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("comments")) {
                if (e.getAsJsonObject().get("gd_id").getAsString().equals(r.group(1))) {
                    comments.add(e);
                }
            }
            return s.ok(page(comments, r));
        });
        s.on(host, "/api/comment/wait", r -> {
            String user = s.user(r);
            if (user == null) {
                return s.error(401, "请先登录");
            }
            return s.ok(page(waitingForComment(s, user), r));
        });
        s.on(host, "/api/goods/scarebuy", r -> {
            JsonArray sale = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("goods")) {
                JsonObject goods = e.getAsJsonObject();
                if (goods.has("scarebuy_price")) {
                    JsonObject item = goods.deepCopy();
                    item.add("gd_price", goods.get("scarebuy_price"));
                    sale.add(item);
                }
            }
            return s.ok(page(sale, r));
        });
        s.on(host, "/api/notice/list", r -> {
            JsonArray notices = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("notices")) {
                JsonObject notice = new JsonObject();
                notice.add("code", e.getAsJsonObject().get("code"));
                notice.add("title", e.getAsJsonObject().get("title"));
                notices.add(notice);
            }
            return s.ok(page(notices, r));
        });

        String page = "/ptmall/demoshop";
        s.on(host, page + "/page/goods/(\\w+)", r -> goodsPage(s, r.group(1), "gd_price"));
        s.on(host, page + "/goods/scarebuy/(\\w+)", r -> goodsPage(s, r.group(1), "scarebuy_price"));
        s.on(host, page + "/m/goods/(\\w+)/comment/add", r -> {
            String user = s.user(r);
            if (user == null) {
                return MallServer.html("请先登录", "<p>请先登录</p>");
            }
            String content = r.form.get("content");
            if (content == null || content.trim().isEmpty()) {
                return MallServer.html("发表评价", "<form method=\"post\"><textarea name=\"content\"></textarea>"
                        + "<button type=\"submit\">提交评价</button></form>");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("comment_id", String.valueOf(s.data.getAsJsonArray("comments").size() + 1));
            comment.addProperty("gd_id", r.group(1));
            comment.addProperty("username", user);
            comment.addProperty("content", content.trim());
            s.data.getAsJsonArray("comments").add(comment);
            return MallServer.html("评价成功", "<p>评价成功</p>");
        });
        s.on(host, page + "/m/goods/(\\w+)/comment/(\\w+)", r -> {
            JsonObject comment = MallApi.find(s.data.getAsJsonArray("comments"), "comment_id", r.group(2));
            if (comment == null || !comment.get("gd_id").getAsString().equals(r.group(1))) {
                return MallServer.html("评价不存在", "<p>评价不存在</p>");
            }
            return MallServer.html("商品评价", "<p>" + comment.get("username").getAsString() + "</p><p>"
                    + comment.get("content").getAsString() + "</p>");
        });
        s.on(host, page + "/m/notice/(\\w+)", r -> {
            JsonObject notice = MallApi.find(s.data.getAsJsonArray("notices"), "code", r.group(1));
            if (notice == null) {
                return MallServer.html("快讯不存在", "<p>快讯不存在</p>");
            }
            String title = notice.get("title").getAsString();
            return MallServer.html(title, "<h1>" + title + "</h1><p>" + notice.get("content").getAsString() + "</p>");
        });
    }

    /** The shop as the app's Store bean reads it. */
    private static JsonObject storeOf(JsonObject shop, boolean favorite) {
        JsonObject store = shop.deepCopy();
        store.addProperty("favorite", favorite);
        return store;
    }

    /** The user's favourite shop ids, kept in the user's entry. */
    static JsonArray favoriteShops(MallServer s, String userName) {
        JsonObject user = MallApi.find(s.data.getAsJsonArray("users"), "userName", userName);
        if (user == null) {
            return new JsonArray();
        }
        if (!user.has("favoriteShops")) {
            user.add("favoriteShops", new JsonArray());
        }
        return user.getAsJsonArray("favoriteShops");
    }

    private static JsonArray goodsWhere(MallServer s, String field, String value) {
        JsonArray goods = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("goods")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                goods.add(o);
            }
        }
        return goods;
    }

    /** Goods of the user's orders in state "4" (received, not commented) that the user has not commented on. */
    private static JsonArray waitingForComment(MallServer s, String user) {
        JsonArray waiting = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (!order.get("user").getAsString().equals(user) || !order.get("order_status").getAsString().equals("4")
                    || !order.has("items")) {
                continue;
            }
            for (JsonElement i : order.getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                if (!commented(s, user, item.get("gd_id").getAsString())) {
                    JsonObject comment = new JsonObject();
                    comment.add("gd_id", item.get("gd_id"));
                    comment.add("gd_name", item.get("gd_name"));
                    comment.add("gd_img", item.get("gd_img"));
                    waiting.add(comment);
                }
            }
        }
        return waiting;
    }

    private static boolean commented(MallServer s, String user, String goodsId) {
        for (JsonElement e : s.data.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("username").getAsString().equals(user) && c.get("gd_id").getAsString().equals(goodsId)) {
                return true;
            }
        }
        return false;
    }

    /** The request's page (parameter "page", from 1) of the list. */
    private static JsonArray page(JsonArray all, MallServer.Request r) {
        return MallServer.page(all, Integer.parseInt(r.param("page")));
    }

    private static MallServer.Reply goodsPage(MallServer s, String goodsId, String priceField) {
        JsonObject goods = MallApi.find(s.data.getAsJsonArray("goods"), "gd_id", goodsId);
        if (goods == null || !goods.has(priceField)) {
            return MallServer.html("商品不存在", "<p>商品不存在</p>");
        }
        String name = goods.get("gd_name").getAsString();
        return MallServer.html(name, "<h1>" + name + "</h1><img src=\"" + goods.get("gd_img").getAsString()
                + "\"><p>¥" + goods.get(priceField).getAsString() + "</p>");
    }
}
