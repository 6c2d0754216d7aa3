/*
 * Every address here is a String constant built from HOST. Data endpoints sit under the private
 * API base, and WebView pages sit under the PAGE base, which also includes MALL_PATH. A few names
 * are aliases of another constant, so editing the original also changes its aliases. All of these
 * are compile-time constants, so classes that use them inline the values and must be rebuilt when
 * one changes.
 */
package com.veldania.zmall.api;

/**
 * Addresses of the mall server. Data endpoints answer JSON ({@code head} + {@code body}); the page
 * addresses are opened in WebViews. Placeholders are filled with String.format.
 */
public final class ApiUrls {

    /**
     * HOST is the root of both bases, so changing it moves every address at once.
     */
    public static final String HOST = "http://mall.example";
    public static final String MALL_PATH = "demoshop";
    /**
     * Data endpoints go directly under this base, with no mall path.
     */
    private static final String API = HOST + "/api";
    /**
     * Pages add "/ptmall/" and MALL_PATH after the host, so only page addresses follow a change of
     * MALL_PATH.
     */
    private static final String PAGE = HOST + "/ptmall/" + MALL_PATH;

    public static final String MALL_INFO_URL = API + "/mall/info";
    public static final String HOT_WORDS_URL = API + "/search/hotWords";
    public static final String SHELF_CATEGORY_URL = API + "/shelf/category";
    /**
     * This constant and the next end in "shelfId=" with no %s slot, so the id is appended by
     * concatenation; passing them to String.format would add nothing.
     */
    public static final String SHELF_ITEMS_URL = API + "/shelf/items?shelfId=";
    public static final String SHELF_FILTER_ITEMS_URL = API + "/shelf/filterItems?shelfId=";
    /**
     * The three slots are filled in order: shelf, word, attribute value. String.format inserts
     * each value exactly as given, so any encoding of the word is up to the caller.
     */
    public static final String SEARCH_URL = API + "/search/filters?shelfId=%s&word=%s&attrValId=%s";
    public static final String COMMODITY_LIST_URL = API + "/goods/list";

    public static final String LOGIN_URL = API + "/login";
    public static final String LOGIN_BY_CODE = API + "/login/registered";
    public static final String USER_INFO_URL = API + "/user/info?code=%s";
    /**
     * This is an alias with the same value as USER_INFO_URL.
     */
    public static final String USER_INFO = USER_INFO_URL;
    public static final String SEND_CODE_URL = API + "/sms/send?phone=%s&type=%s";
    /**
     * This is an alias of SEND_CODE_URL, which takes the phone first and the type second.
     */
    public static final String SEND_REGISTER_CODE = SEND_CODE_URL;
    /**
     * The type is fixed at 0, so only the phone slot is filled.
     */
    public static final String SEND_MSG_CODE = API + "/sms/send?phone=%s&type=0";
    /**
     * The slots are indexed by position, so the arguments must come as account, nick, type,
     * validate, imei, source; each index is used once.
     */
    public static final String REGISTER_COMMIT = API
            + "/user/register?account=%1$s&nick=%2$s&type=%3$s&validate=%4$s&imei=%5$s&source=%6$s";
    /**
     * Fill with the mobile number first and the verification number second.
     */
    public static final String RESET_PASSWORD_URL = API + "/user/updatePwd?mobile=%1$s&verifyNum=%2$s";
    public static final String MY_NUMS_URL = API + "/user/nums";
    public static final String ZSB_URL = API + "/user/zsb";

    // The second value is UrlSigner.sign(userName): "name&sign=..."
    public static final String SHOP_URL = API + "/shop/%s?user=%s";
    public static final String ADD_FAVORITE_URL = API + "/shop/%s/favorite/add";
    public static final String REMOVE_FAVORITE_URL = API + "/shop/%s/favorite/remove";
    public static final String MY_FAV_GOODS_LIST = API + "/favorite/goods?page=%s";
    public static final String REMOVE_FAV_GOODS = API + "/favorite/goods/%s/remove";
    public static final String MY_FAV_STORE_LIST = API + "/favorite/shops?page=%s";
    public static final String REMOVE_FAV_STORE = API + "/favorite/shops/%s/remove";
    public static final String SHOP_LIST_URL = API + "/shop/list";
    /**
     * The goods slot comes before the page slot: String.format(COMMENT_LIST_URL, "12", 2) asks for
     * page 2 of goods 12's comments.
     */
    public static final String COMMENT_LIST_URL = API + "/goods/%s/comments?page=%s";
    public static final String WAIT_COMMENT_LIST = API + "/comment/wait?page=%s";
    public static final String SCAREBUY_LIST_URL = API + "/goods/scarebuy?page=%s";
    public static final String NOTICE_LIST_URL = API + "/notice/list?page=%s";

    public static final String WAIT_PAY_LIST = API + "/order/waitPay";
    public static final String WAIT_GOODS_LIST = API + "/order/waitReceive";
    public static final String ORDER_CHECK_URL = API + "/order/checkUnion";
    /**
     * ORDER_CHECK_UNION and CHECK_ORDERS both share the ORDER_CHECK_URL value.
     */
    public static final String ORDER_CHECK_UNION = ORDER_CHECK_URL;
    public static final String CHECK_ORDERS = ORDER_CHECK_URL;
    /**
     * The single slot is a path segment before "/remove".
     */
    public static final String ORDER_ACTION_URL = API + "/order/%s/remove";
    public static final String BACK_GOODS_RECORDS = API + "/order/records?page=%s";
    public static final String BACK_GOODS_URL = API + "/refund/apply?orderId=%s&itemId=%s";
    public static final String BACK_GOODS_PROGRESS = API + "/refund/%s/progress";
    public static final String SUBMIT_REFUND_URL = API + "/refund/%s/ship";
    public static final String SHEN_HE_URL = API + "/refund/%s/review";
    public static final String RETURN_ITEMS_URL = API + "/refund/items?page=%s";
    /**
     * This is the same path as RETURN_ITEMS_URL plus a goodsId filter, with the page slot first.
     */
    public static final String RETURN_GOODS_ITEMS_URL = API + "/refund/items?page=%s&goodsId=%s";
    public static final String REFUND_RECORDS_URL = API + "/refund/records?page=%s";
    public static final String HELP_LIST = API + "/help/list";
    public static final String FEEDBACK_SUBMIT = API + "/feedback";

    /**
     * From here on, addresses are built on PAGE and so follow MALL_PATH, unlike the API ones
     * above.
     */
    public static final String HOME_URL = PAGE + "/m/index";
    public static final String SHOPPING_CART = PAGE + "/m/cart";
    public static final String GOODS_DETAIL_URL = PAGE + "/page/goods/%s";
    /**
     * This is an alias of GOODS_DETAIL_URL.
     */
    public static final String GOODS_DETAIL = GOODS_DETAIL_URL;
    /**
     * Takes two slots: the goods id first, then the comment segment.
     */
    public static final String COMMENT_DETAIL_URL = PAGE + "/m/goods/%s/comment/%s";
    public static final String COMMENT_ADD_URL = PAGE + "/m/goods/%s/comment/add";
    public static final String SCAREBUY_URL = PAGE + "/goods/scarebuy/%s";
    public static final String GOODS_ADDRESS_URL = PAGE + "/m/address?from=%s";
    public static final String ADDRESS_ADD_URL = PAGE + "/m/address/add?from=%s";
    public static final String EDIT_ADDRESS_URL = PAGE + "/m/address/edit?id=%s";
    public static final String ADDRESS_LIST_URL = PAGE + "/m/address/list?couponCode=%s";
    public static final String CHECK_PAGE_URL = PAGE + "/m/check?couponCode=%s";
    public static final String CHECK_GOODS_LIST_URL = PAGE + "/m/check/goods?order=%s";
    /**
     * props comes before goodsId, so the arguments must follow that order.
     */
    public static final String BUY_NOW_URL = PAGE + "/m/buyNow?props=%s&goodsId=%s";
    public static final String ORDER_SUCCESS_URL = PAGE + "/m/order/success";
    public static final String PAY_URL = PAGE + "/m/pay?ids=%s";
    /**
     * This is an alias of PAY_URL.
     */
    public static final String ORDER_PAY_URL = PAY_URL;
    /**
     * This constant and the next two each take the order id as their only slot.
     * PicListClickListener opens ORDER_DETAIL, and ReceiveClickListener opens
     * WAIT_GOODS_ORDER_URL.
     */
    public static final String ORDER_DETAIL = PAGE + "/m/order/%s";
    public static final String WAIT_PAY_ORDER_URL = PAGE + "/m/order/%s?status=waitPay";
    public static final String WAIT_GOODS_ORDER_URL = PAGE + "/m/order/%s/receive";
    public static final String EXPRESS_URL = PAGE + "/m/order/express?order=%s";
    public static final String HELP_DETAIL_URL = PAGE + "/m/help/%s";
    public static final String NOTICE_DETAIL_URL = PAGE + "/m/notice/%s";
    public static final String ABOUT_URL = PAGE + "/m/about";
    public static final String SHARE_URL = PAGE + "/m/download";
    public static final String SHARE_BASE_URL = PAGE + "/m/share";
    public static final String RECHARGE_URL = PAGE + "/m/recharge";
    public static final String SHOP_SERVICE_URL = PAGE + "/m/shop/%s/service";
}
