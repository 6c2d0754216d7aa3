package com.veldania.zmall.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The user's orders: lists by status, the order check before paying, removing a finished order, the
 * WeChat pay parameters, and the order pages (pay, detail, receive, express, checkout, buy now,
 * order success). An "order JSON" handed between pages and the app is a JSON array of order ids.
 */
final class OrderApi {

    private static final String PAGES = "/ptmall/demoshop/m";

    private OrderApi() {
    }

    static void register(MallServer s) {
        String host = MallServer.MALL_HOST;
        s.on(host, "/api/order/waitPay", r -> list(s, r, "1"));
        s.on(host, "/api/order/waitReceive", r -> list(s, r, "2", "3"));
        s.on(host, "/api/order/records", r -> {
            String user = s.user(r);
            if (user == null) {
                return s.error(401, "请先登录");
            }
            List<JsonObject> all = orders(s, user);
            all.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
            return s.ok(MallServer.page(all, Integer.parseInt(r.param("page"))));
        });
        s.on(host, "/api/order/checkUnion", r -> {
            String user = s.user(r);
            if (user == null) {
                return s.error(401, "请先登录");
            }
            List<JsonObject> chosen = unpaid(s, user, r.param("ids"));
            if (chosen == null) {
                return s.error(404, "订单不存在或已支付");
            }
            boolean union = false;
            for (JsonObject order : chosen) {
                union |= order.has("redPacket");
            }
            JsonObject body = new JsonObject();
            body.addProperty("status", union);
            return s.ok(body);
        });
        s.on(host, "/api/order/(\\d+)/remove", r -> {
            String user = s.user(r);
            JsonObject order = user == null ? null : order(s, user, r.group(1));
            if (order == null || !order.get("order_status").getAsString().equals("4")) {
                return s.error(404, "只能删除已完成的订单");
            }
            s.data.getAsJsonArray("orders").remove(order);
            return s.ok("订单已删除");
        });
        s.on(host, "/api/order/wxPay", r -> {
            String user = s.user(r);
            List<JsonObject> chosen = user == null ? null : unpaid(s, user, r.param("ids"));
            if (chosen == null) {
                return s.error(404, "订单不存在或已支付");
            }
            return s.ok(wxPayParams(s, chosen));
        });

        s.on(host, PAGES + "/pay", r -> {
            String user = s.user(r);
            List<JsonObject> chosen = user == null ? null : unpaid(s, user, r.param("ids"));
            if (chosen == null) {
                return MallServer.html("支付订单", "<p>订单不存在或已支付</p>");
            }
            String ids = idsJson(chosen);
            return MallServer.html("支付订单", rows(chosen) + "<p>应付: ￥" + total(chosen) + "</p>"
                    + "<button onclick=\"wxPay()\">微信支付</button>"
                    + "<script>function wxPay(){fetch('/api/order/wxPay?ids=' + encodeURIComponent('" + ids + "'))"
                    + ".then(function(r){return r.json();}).then(function(a){"
                    + "if(a.head.status==200){zmall.wxAppPay(JSON.stringify(a.body));}else{zmall.showToast(a.head.message);}});}"
                    + "</script>");
        });
        s.on(host, PAGES + "/order/(\\d+)", r -> {
            JsonObject order = s.user(r) == null ? null : order(s, s.user(r), r.group(1));
            if (order == null) {
                return MallServer.html("订单详情", "<p>订单不存在</p>");
            }
            String action = order.get("order_status").getAsString().equals("1")
                    ? "<button onclick=\"zmall.redirectToPay('[" + order.get("order_id").getAsString() + "]')\">去付款</button>"
                    : "";
            return MallServer.html("订单详情", rows(List.of(order)) + "<p>状态: " + statusText(order) + "</p>" + action);
        });
        s.on(host, PAGES + "/order/(\\d+)/receive", r -> {
            JsonObject order = s.user(r) == null ? null : order(s, s.user(r), r.group(1));
            if (order == null) {
                return MallServer.html("确认收货", "<p>订单不存在</p>");
            }
            if (r.method.equals("POST") && order.get("order_status").getAsString().equals("3")) {
                order.addProperty("order_status", "4");
            }
            String id = order.get("order_id").getAsString();
            String confirm = order.get("order_status").getAsString().equals("3")
                    ? "<form method=\"post\"><button>确认收货</button></form>" : "<p>已收货</p>";
            return MallServer.html("确认收货", rows(List.of(order)) + confirm
                    + "<button onclick=\"zmall.redirectToExpress('[" + id + "]')\">查看物流</button>");
        });
        s.on(host, PAGES + "/order/express", r -> {
            List<JsonObject> chosen = s.user(r) == null ? null : mine(s, s.user(r), r.param("order"));
            if (chosen == null) {
                return MallServer.html("物流信息", "<p>订单不存在</p>");
            }
            StringBuilder page = new StringBuilder();
            for (JsonObject order : chosen) {
                page.append("<h3>").append(order.get("order_sn").getAsString()).append("</h3>");
                if (!order.has("express")) {
                    page.append("<p>暂无物流信息</p>");
                    continue;
                }
                for (JsonElement e : order.getAsJsonArray("express")) {
                    JsonObject step = e.getAsJsonObject();
                    page.append("<p>").append(step.get("time").getAsString()).append(' ')
                            .append(step.get("text").getAsString()).append("</p>");
                }
            }
            return MallServer.html("物流信息", page.toString());
        });
        s.on(host, PAGES + "/order/success", r -> {
            List<JsonObject> chosen = s.user(r) == null ? null : mine(s, s.user(r), r.param("data"));
            if (chosen == null) {
                return MallServer.html("下单成功", "<p>订单不存在</p>");
            }
            return MallServer.html("下单成功", "<p>下单成功</p>" + rows(chosen) + "<p>应付: ￥" + total(chosen) + "</p>"
                    + "<button onclick=\"zmall.redirectToPay('" + idsJson(chosen) + "')\">去支付</button>");
        });
        s.on(host, PAGES + "/check", r -> MallServer.html("确认订单",
                "<p>优惠码: " + escape(r.param("couponCode")) + "</p>"
                        + "<button onclick=\"zmall.redirectAddressList('" + escape(r.param("couponCode")) + "')\">收货地址</button>"));
        s.on(host, PAGES + "/check/goods", r -> {
            List<JsonObject> chosen = s.user(r) == null ? null : mine(s, s.user(r), r.param("order"));
            return MallServer.html("商品清单", chosen == null ? "<p>订单不存在</p>" : rows(chosen));
        });
        s.on(host, PAGES + "/buyNow", r -> MallServer.html("立即购买",
                "<p>商品: " + escape(r.param("goodsId")) + "</p><p>规格: " + escape(r.param("props")) + "</p>"
                        + "<button onclick=\"zmall.redirectCheckPage('')\">去结算</button>"));
    }

    private static Object list(MallServer s, MallServer.Request r, String... statuses) {
        String user = s.user(r);
        if (user == null) {
            return s.error(401, "请先登录");
        }
        JsonArray body = new JsonArray();
        for (JsonObject order : orders(s, user)) {
            if (Arrays.asList(statuses).contains(order.get("order_status").getAsString())) {
                body.add(order);
            }
        }
        return s.ok(body);
    }

    private static List<JsonObject> orders(MallServer s, String user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("user").getAsString().equals(user)) {
                mine.add(e.getAsJsonObject());
            }
        }
        return mine;
    }

    static JsonObject order(MallServer s, String user, String id) {
        for (JsonObject order : orders(s, user)) {
            if (order.get("order_id").getAsString().equals(id)) {
                return order;
            }
        }
        return null;
    }

    /** The user's orders named by a JSON array of ids; null if the list is empty or one is not the user's. */
    private static List<JsonObject> mine(MallServer s, String user, String idsJson) {
        JsonArray ids;
        try {
            ids = JsonParser.parseString(idsJson).getAsJsonArray();
        } catch (RuntimeException e) {
            return null;
        }
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject order = order(s, user, id.getAsString());
            if (order == null) {
                return null;
            }
            chosen.add(order);
        }
        return chosen.isEmpty() ? null : chosen;
    }

    private static List<JsonObject> unpaid(MallServer s, String user, String idsJson) {
        List<JsonObject> chosen = mine(s, user, idsJson);
        if (chosen != null) {
            for (JsonObject order : chosen) {
                if (!order.get("order_status").getAsString().equals("1")) {
                    return null;
                }
            }
        }
        return chosen;
    }

    private static String idsJson(List<JsonObject> orders) {
        JsonArray ids = new JsonArray();
        for (JsonObject order : orders) {
            ids.add(Long.parseLong(order.get("order_id").getAsString()));
        }
        return ids.toString();
    }

    private static BigDecimal total(List<JsonObject> orders) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject order : orders) {
            total = total.add(new BigDecimal(order.get("total_amount").getAsString()));
        }
        return total;
    }

    /**
     * WeChat's app-pay fields for the orders, signed as WeChat signs them: MD5 of the sorted
     * key=value pairs and the merchant key, upper case. An empty mall appid means no WeChat pay.
     */
    private static JsonObject wxPayParams(MallServer s, List<JsonObject> orders) throws Exception {
        JsonObject config = s.data.getAsJsonObject("wxpay");
        String ids = idsJson(orders);
        Map<String, String> fields = new TreeMap<>();
        fields.put("appid", config.get("appid").getAsString());
        fields.put("partnerid", config.get("partnerid").getAsString());
        // The prepayid is made here from an MD5 of the order ids and total, rather than issued by
        // WeChat's unified order API, which is where a real WeChat app-pay prepayid comes from.
        fields.put("prepayid", "wx" + MallServer.md5(ids + total(orders)).substring(0, 24));
        fields.put("noncestr", MallServer.md5(ids + System.nanoTime()).substring(0, 16));
        fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        fields.put("package", "Sign=WXPay");
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            plain.append(f.getKey()).append('=').append(f.getValue()).append('&');
        }
        plain.append("key=").append(config.get("key").getAsString());
        JsonObject params = new JsonObject();
        fields.forEach(params::addProperty);
        params.addProperty("paySign", MallServer.md5(plain.toString()).toUpperCase());
        return params;
    }

    private static String rows(List<JsonObject> orders) {
        StringBuilder rows = new StringBuilder();
        for (JsonObject order : orders) {
            rows.append("<h3>").append(order.get("order_sn").getAsString()).append(" ￥")
                    .append(order.get("total_amount").getAsString()).append("</h3>");
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonObject goods = e.getAsJsonObject();
                rows.append("<p>").append(goods.get("gd_name").getAsString()).append(" × ")
                        .append(goods.get("gd_num").getAsInt()).append("</p>");
            }
        }
        return rows.toString();
    }

    private static String statusText(JsonObject order) {
        switch (order.get("order_status").getAsString()) {
            case "1": return "等待付款";
            case "2": return "等待发货";
            case "3": return "等待收货";
            case "4": return "已完成";
            case "5": return "锁定";
            default: return "订单已取消";
        }
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }
}
