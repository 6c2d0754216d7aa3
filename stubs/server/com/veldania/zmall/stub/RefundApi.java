/*
 * Keeps returns in the in-memory data and answers the return screens from them; the items, apply,
 * records and progress routes need a session user (401), while review and ship only find the
 * caller's own return (404 otherwise). Apply checks in turn the item of the caller's order (404),
 * order status "4", no earlier return, a non-blank reason and a count from 1 to the item's gd_num
 * (422), then appends a return already decided: "13" with the item's no_return text, else "12".
 * Ship moves "12" to "14" once shipName, invoiceNo and shipFee are all non-blank. Records walks
 * the returns from last to first and prices each as gd_price times the count in BigDecimal, so
 * "19.90" and 2 give "39.80". Progress entries are prepended, and a page param that is missing,
 * non-numeric or below 1 means page 1.
 */
package com.veldania.zmall.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * Returns and refunds. A return belongs to one order (its order_id is the return's id) and one of
 * its items; the returns live under the data's "returns", newest first, each with its state and
 * its progress entries (newest first). States: "12" approved, waiting for the goods to be sent
 * back; "13" refused (the item's "no_return" is the shop's reason); "14" sent back, waiting for the
 * shop. The shop reviews an application as it arrives. A cancelled order (status 6-8) without a
 * return has a cancellation progress.
 */
final class RefundApi {


    private RefundApi() {
    }

    static void register(MallServer s) {
        String host = MallServer.MALL_HOST;
        s.on(host, "/api/refund/items", r -> {
            String user = s.user(r);
            if (user == null) {
                return s.error(401, "请先登录");
            }
            String goodsId = r.param("goodsId");
            JsonArray items = new JsonArray();
            for (JsonElement e : s.data.getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (!isOwn(order, user) || !"4".equals(text(order, "order_status"))
                        || returnOf(s, text(order, "order_id")) != null || !order.has("items")) {
                    continue;
                }
                for (JsonElement i : order.getAsJsonArray("items")) {
                    JsonObject item = i.getAsJsonObject();
                    if (goodsId == null || goodsId.equals(text(item, "gd_id"))) {
                        items.add(returnable(order, item));
                    }
                }
            }
            return s.ok(page(items, r.param("page")));
        });
        s.on(host, "/api/refund/apply", r -> {
            String user = s.user(r);
            if (user == null) {
                return s.error(401, "请先登录");
            }
            JsonObject order = OrderApi.order(s, user, r.param("orderId"));
            JsonObject item = order == null || !order.has("items") ? null
                    : MallApi.find(order.getAsJsonArray("items"), "item_id", r.param("itemId"));
            if (item == null) {
                return s.error(404, "没有该订单商品");
            }
            String reason = r.param("reason") == null ? "" : r.param("reason").trim();
            int num = parseInt(r.param("num"));
            if (!"4".equals(text(order, "order_status"))) {
                return s.error(422, "订单未完成，不能退货");
            }
            if (returnOf(s, text(order, "order_id")) != null) {
                return s.error(422, "该订单已申请退货");
            }
            if (reason.isEmpty()) {
                return s.error(422, "退货原因为必填项，请填写！");
            }
            if (num < 1 || num > item.get("gd_num").getAsInt()) {
                return s.error(422, "退货数量应为1到" + item.get("gd_num").getAsInt() + "件");
            }
            JsonObject ret = new JsonObject();
            ret.addProperty("order_id", text(order, "order_id"));
            ret.addProperty("user", user);
            ret.addProperty("item_id", text(item, "item_id"));
            ret.addProperty("num", num);
            ret.addProperty("reason", reason);
            ret.addProperty("create_time", System.currentTimeMillis());
            ret.add("flow", new JsonArray());
            flow(ret, "买家提交退货申请，退货" + num + "件", user);
            if (item.has("no_return")) {
                ret.addProperty("order_status", "13");
                ret.addProperty("refuse_reason", text(item, "no_return"));
                flow(ret, "商家拒绝退货：" + text(item, "no_return"), "商家");
            } else {
                ret.addProperty("order_status", "12");
                ret.addProperty("refuse_reason", "");
                flow(ret, "商家同意退货，请寄回商品并填写退货信息", "商家");
            }
            s.data.getAsJsonArray("returns").add(ret);
            return s.ok("退货申请已提交");
        });
        s.on(host, "/api/refund/records", r -> {
            String user = s.user(r);
            if (user == null) {
                return s.error(401, "请先登录");
            }
            JsonArray records = new JsonArray();
            JsonArray returns = s.data.getAsJsonArray("returns");
            for (int i = returns.size() - 1; i >= 0; i--) {
                JsonObject ret = returns.get(i).getAsJsonObject();
                if (isOwn(ret, user)) {
                    records.add(record(s, ret));
                }
            }
            return s.ok(page(records, r.param("page")));
        });
        s.on(host, "/api/refund/(\\w+)/review", r -> {
            JsonObject ret = ownReturn(s, r);
            if (ret == null) {
                return s.error(404, "没有该退货申请");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("refuse_reason", text(ret, "refuse_reason"));
            answer.addProperty("telephone", text(item(s, ret), "telephone"));
            return s.ok(answer);
        });
        s.on(host, "/api/refund/(\\w+)/ship", r -> {
            JsonObject ret = ownReturn(s, r);
            if (ret == null) {
                return s.error(404, "没有该退货申请");
            }
            if (!"12".equals(text(ret, "order_status"))) {
                return s.error(422, "该退货申请不能填写退货信息");
            }
            String shipName = r.param("shipName");
            String invoiceNo = r.param("invoiceNo");
            String shipFee = r.param("shipFee");
            if (isBlank(shipName) || isBlank(invoiceNo) || isBlank(shipFee)) {
                return s.error(422, "请填写完整的物流信息！");
            }
            JsonObject ship = new JsonObject();
            ship.addProperty("shipName", shipName);
            ship.addProperty("invoiceNo", invoiceNo);
            ship.addProperty("shipFee", shipFee);
            ret.add("ship", ship);
            ret.addProperty("order_status", "14");
            flow(ret, "买家已寄回商品：" + shipName + " " + invoiceNo + "，运费" + shipFee + "元", s.user(r));
            return s.ok("退货信息已提交");
        });
        s.on(host, "/api/refund/(\\w+)/progress", r -> {
            String user = s.user(r);
            if (user == null) {
                return s.error(401, "请先登录");
            }
            JsonObject ret = ownReturn(s, r);
            JsonObject progress = new JsonObject();
            if (ret != null) {
                progress.add("order_flow", ret.get("flow"));
                progress.addProperty("cancle_reason", text(ret, "reason"));
                progress.addProperty("cancle_status", stateText(text(ret, "order_status")));
                return s.ok(progress);
            }
            JsonObject order = OrderApi.order(s, user, r.group(1));
            if (order == null || !text(order, "order_status").matches("[678]")) {
                return s.error(404, "没有该订单的进度");
            }
            progress.add("order_flow", order.has("order_flow") ? order.get("order_flow") : new JsonArray());
            progress.addProperty("cancle_reason", order.has("cancle_reason") ? text(order, "cancle_reason") : "");
            progress.addProperty("cancle_status", "订单已取消");
            return s.ok(progress);
        });
    }

    private static String stateText(String state) {
        switch (state) {
            case "12":
                return "审核通过，待寄回商品";
            case "13":
                return "审核未通过";
            default:
                return "商品已寄回，等待商家收货";
        }
    }

    /** A returnable order item, as the return form (BackGoodsServiceActivity) reads a Goods. */
    private static JsonObject returnable(JsonObject order, JsonObject item) {
        JsonObject goods = item.deepCopy();
        goods.remove("no_return");
        goods.add("order_id", order.get("order_id"));
        goods.add("order_sn", order.get("order_sn"));
        goods.add("create_time", order.get("create_time"));
        return goods;
    }

    /** A return as a BackGoodsRecords: its order, state, refund amount and the returned item. */
    private static JsonObject record(MallServer s, JsonObject ret) {
        JsonObject order = OrderApi.order(s, text(ret, "user"), text(ret, "order_id"));
        JsonObject goods = item(s, ret).deepCopy();
        goods.remove("no_return");
        goods.add("gd_num", ret.get("num"));
        JsonArray items = new JsonArray();
        items.add(goods);
        JsonObject record = new JsonObject();
        record.add("order_id", ret.get("order_id"));
        record.add("order_sn", order.get("order_sn"));
        record.add("order_status", ret.get("order_status"));
        record.addProperty("total_amount",
                new BigDecimal(text(goods, "gd_price")).multiply(new BigDecimal(ret.get("num").getAsInt())).toPlainString());
        record.add("create_time", ret.get("create_time"));
        record.add("items", items);
        return record;
    }

    private static void flow(JsonObject ret, String remark, String userName) {
        JsonObject entry = new JsonObject();
        entry.addProperty("create_time", System.currentTimeMillis());
        entry.addProperty("remark", remark);
        entry.addProperty("username", userName);
        JsonArray flow = new JsonArray();
        flow.add(entry);
        flow.addAll(ret.getAsJsonArray("flow"));
        ret.add("flow", flow);
    }

    private static JsonArray page(JsonArray all, String pageParam) {
        return MallServer.page(all, Math.max(1, parseInt(pageParam)));
    }

    private static JsonObject ownReturn(MallServer s, MallServer.Request r) {
        JsonObject ret = returnOf(s, r.group(1));
        return ret != null && isOwn(ret, s.user(r)) ? ret : null;
    }

    private static JsonObject returnOf(MallServer s, String orderId) {
        return MallApi.find(s.data.getAsJsonArray("returns"), "order_id", orderId);
    }

    private static JsonObject item(MallServer s, JsonObject ret) {
        JsonObject order = MallApi.find(s.data.getAsJsonArray("orders"), "order_id", text(ret, "order_id"));
        return MallApi.find(order.getAsJsonArray("items"), "item_id", text(ret, "item_id"));
    }

    private static boolean isOwn(JsonObject o, String user) {
        return user != null && user.equals(text(o, "user"));
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
