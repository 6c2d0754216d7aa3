package com.veldania.zmall.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Goods search: the goods of the data file found by word and shelf, narrowed by the drawer's
 * filters (category, price range, in stock), a page at a time; the filters that fit a search; the
 * filter items (leaf shelves) of a shelf.
 */
final class SearchApi {

    /** Price ranges of the price filter: low, high (0 = open), name. */
    private static final Object[][] PRICE_RANGES = {
            {0, 100, "100元以下"}, {100, 500, "100-500元"}, {500, 0, "500元以上"}};

    private SearchApi() {
    }

    static void register(MallServer s) {
        String host = MallServer.MALL_HOST;
        s.on(host, "/api/goods/list", r -> {
            List<JsonObject> found = find(s, number(r.param("shelfId")), r.param("word"));
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject goods : found) {
                if (passes(goods, r)) {
                    chosen.add(goods);
                }
            }
            JsonObject answer = s.ok(MallServer.page(chosen, (int) Math.max(1, number(r.param("page")))));
            answer.add("filters", filters(s, found, 0));
            return answer;
        });
        s.on(host, "/api/search/filters", r ->
                s.ok(filters(s, find(s, number(r.param("shelfId")), r.param("word")), number(r.param("attrValId")))));
        s.on(host, "/api/shelf/filterItems", r -> {
            JsonArray leaves = new JsonArray();
            JsonObject shelf = shelf(s.data.getAsJsonArray("shelves"), number(r.param("shelfId")));
            if (shelf != null) {
                addLeaves(shelf, leaves);
            }
            return s.ok(leaves);
        });
    }

    /** The goods whose name holds the word (any goods for an empty word) and that lie under the shelf (0 = any). */
    private static List<JsonObject> find(MallServer s, long shelfId, String word) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("goods")) {
            JsonObject goods = e.getAsJsonObject();
            if (!goods.has("shelf_id")) {
                continue; // goods of other areas without a shelf are not on sale in the search
            }
            boolean wordMatches = word == null || goods.get("gd_name").getAsString().toLowerCase().contains(word.trim().toLowerCase());
            if (wordMatches && (shelfId == 0 || under(s, goods.get("shelf_id").getAsLong(), shelfId))) {
                found.add(goods);
            }
        }
        return found;
    }

    /** Whether the goods meet the filters sent with the request: shopId, inStock, category ids, price ranges "low-high". */
    private static boolean passes(JsonObject goods, MallServer.Request r) {
        if (r.param("shopId") != null && !goods.get("shop_id").getAsString().equals(r.param("shopId"))) {
            return false;
        }
        if ("1".equals(r.param("inStock")) && goods.get("stock").getAsInt() <= 0) {
            return false;
        }
        if (r.param("category") != null) {
            Set<Long> ids = new HashSet<>();
            for (JsonElement id : JsonParser.parseString(r.param("category")).getAsJsonArray()) {
                ids.add(id.getAsLong());
            }
            if (!ids.contains(goods.get("shelf_id").getAsLong())) {
                return false;
            }
        }
        if (r.param("price") != null) {
            double price = goods.get("gd_price").getAsDouble();
            for (JsonElement range : JsonParser.parseString(r.param("price")).getAsJsonArray()) {
                String[] bounds = range.getAsString().split("-", -1);
                if (price >= Double.parseDouble(bounds[0]) && (bounds[1].isEmpty() || price < Double.parseDouble(bounds[1]))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The category filter lists the leaf shelves of the found goods; the price filter the ranges that
     * hold goods of the chosen category (attrValId, 0 = all).
     */
    private static JsonArray filters(MallServer s, List<JsonObject> found, long attrValId) {
        Map<Long, String> categories = new LinkedHashMap<>();
        List<Double> prices = new ArrayList<>();
        for (JsonObject goods : found) {
            long shelfId = goods.get("shelf_id").getAsLong();
            categories.put(shelfId, shelf(s.data.getAsJsonArray("shelves"), shelfId).get("shelf_name").getAsString());
            if (attrValId == 0 || attrValId == shelfId) {
                prices.add(goods.get("gd_price").getAsDouble());
            }
        }
        JsonArray categoryItems = new JsonArray();
        categoryItems.add(item(0, "全部", attrValId == 0));
        for (Map.Entry<Long, String> category : categories.entrySet()) {
            categoryItems.add(item(category.getKey(), category.getValue(), false));
        }
        JsonArray priceItems = new JsonArray();
        priceItems.add(item(0, "全部", true));
        for (Object[] range : PRICE_RANGES) {
            int low = (Integer) range[0];
            int high = (Integer) range[1];
            for (double price : prices) {
                if (price >= low && (high == 0 || price < high)) {
                    JsonObject item = item(0, (String) range[2], false);
                    item.addProperty("lowPrice", low);
                    item.addProperty("hightPrice", high);
                    priceItems.add(item);
                    break;
                }
            }
        }
        JsonArray filters = new JsonArray();
        filters.add(filter("category", "分类", true, categoryItems));
        filters.add(filter("price", "价格", false, priceItems));
        return filters;
    }

    private static JsonObject item(long id, String name, boolean selected) {
        JsonObject item = new JsonObject();
        item.addProperty("attr_val_id", id);
        item.addProperty("attr_val_name", name);
        item.addProperty("selected", selected);
        return item;
    }

    private static JsonObject filter(String type, String name, boolean multiChoice, JsonArray items) {
        JsonObject filter = new JsonObject();
        filter.addProperty("type", type);
        filter.addProperty("name", name);
        filter.addProperty("multiChoice", multiChoice);
        filter.add("filterItems", items);
        return filter;
    }

    /** Whether the shelf lies under (or is) the ancestor. */
    private static boolean under(MallServer s, long shelfId, long ancestorId) {
        if (shelfId == ancestorId) {
            return true;
        }
        JsonObject ancestor = shelf(s.data.getAsJsonArray("shelves"), ancestorId);
        return ancestor != null && ancestor.has("children") && shelf(ancestor.getAsJsonArray("children"), shelfId) != null;
    }

    /** The shelf with the id anywhere in the tree, or null. */
    private static JsonObject shelf(JsonArray shelves, long id) {
        for (JsonElement e : shelves) {
            JsonObject shelf = e.getAsJsonObject();
            if (shelf.get("shelf_id").getAsLong() == id) {
                return shelf;
            }
            if (shelf.has("children")) {
                JsonObject inner = shelf(shelf.getAsJsonArray("children"), id);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    private static void addLeaves(JsonObject shelf, JsonArray leaves) {
        if (!shelf.has("children")) {
            leaves.add(shelf);
            return;
        }
        for (JsonElement child : shelf.getAsJsonArray("children")) {
            addLeaves(child.getAsJsonObject(), leaves);
        }
    }

    private static long number(String text) {
        return text == null || text.isEmpty() ? 0 : Long.parseLong(text);
    }
}
