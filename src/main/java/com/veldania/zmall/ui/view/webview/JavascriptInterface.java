/*
 * Declares the calls the mall's web pages can make into the app. They cover moving to app screens
 * (shops, goods, cart, orders, addresses, help and notices), opening and closing web views, toasts
 * and title changes, payment, recharge, logout, sharing, and a version query. Ids arrive in mixed
 * forms: some are strings, some ints and one a long. Several calls carry order or image data as
 * JSON strings that implementations must parse. getVersion is the only method that returns a value
 * to the page.
 */
package com.veldania.zmall.ui.view.webview;

/**
 * What the mall's pages may call on the app, through the bridge CustomWebView registers.
 */
public interface JavascriptInterface {

    void contactShop(String shopId);

    void redirectShop(int shopId);

    void redirectCommentList(String goodsId);

    void redirectGoodsDetail(String goodsId, boolean isUsedByLi);

    void redirectCart();

    void showImagesAndIndex(String imgsJson, int currentIndex);

    void redirectShopList();

    void redirectGoods(int goodId);

    void redirectGoodsList(int shelfId);

    void redirectMoreModule();

    void redirectScarebuyList();

    void redirectShelfList();

    void redirectGoodsDetailWithFlag(String goodsId, String flag);

    void changeTitle(String title);

    void showToast(String toast);

    void editAddress(String userAddrId);

    void redirectAddressList(String couponCode);

    void back2AddressList();

    void back2CheckPage(String addressid);

    void editAddressWithFrom(String userAddrId, int from);

    void redirectCreateOrderSuccess(String orderJson);

    void redirectFavoriteGoodsList();

    void redirectNoticeList();

    void redirectHelpList();

    void redirectFeedback();

    void onJSClick(String data);

    void redirectWaitPayOrderList();

    void redirectUserCenter();

    void back2Cart();

    void redirectHomepage();

    void jsCloseWebView(boolean type);

    void redirectReturnOrderItems(String goodsid);

    void redirectHelpDetail(String helpId);

    void redirectNoticeDetail(String code);

    void jsOpenWebView(String webUrl);

    void redirectCheckGoodsList(String orderJson);

    void recharge();

    void jsLogout();

    void redirectToPay(String orderJson);

    void buyNow(String props, long goods_id);

    void redirectToExpress(String orderJson);

    void redirectShare(String good);

    void redirectWaitReceiveOrderList();

    String getVersion();

    void wxAppPay(final String value);
}
