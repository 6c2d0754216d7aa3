/*
 * Drives WebViewActivity and its JavaScript bridge by calling the bridge object directly, as page
 * script would, instead of running any script. show builds the activity from an intent and takes
 * the JavascriptInterfaceImpl registered under the bridge name. open first starts a page from the
 * caller activity, and next idles the main looper and returns the latest intent the page started.
 * page and bridge are rebound on every show, so after a navigation they refer to the newest page.
 * screen reduces an intent to one label that bridgeCallsOpenTheirScreens compares against each
 * bridge method's destination.
 */
package com.veldania.zmall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldania.zmall.ServerTest;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.componet.CustomWebView;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.login.LoginActivity;
import com.veldania.zmall.ui.fragment.comment.CommentListFragment;
import com.veldania.zmall.ui.fragment.comment.GoodsDetailFragment;
import com.veldania.zmall.ui.fragment.home.ShoppingCartFragment;
import com.veldania.zmall.ui.fragment.other.HelpCenterFragment;
import com.veldania.zmall.ui.fragment.other.WaitGoodsFragment;
import com.veldania.zmall.ui.fragment.other.WaitPayFragment;
import com.veldania.zmall.ui.fragment.refund.ReturnOrderListFragment;
import com.veldania.zmall.ui.fragment.setting.MyFavGoodsFragment;
import com.veldania.zmall.ui.fragment.setting.FeedBackFragment;
import com.veldania.zmall.ui.fragment.store.MallNewsFragment;
import com.veldania.zmall.ui.fragment.store.NLimitTimeBuyingFragment;
import com.veldania.zmall.ui.view.webview.JavascriptInterfaceImpl;
import com.veldania.zmall.util.CryptoUtil;
import com.veldania.zmall.util.PrefsUtil;
import com.veldania.zmall.util.UrlSigner;
import com.veldania.zmall.wxapi.WxPayManager;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Web pages and their JavaScript bridge: checkout (J36), WeChat pay (J37), page services (J52), §10. */
public class WebViewActivityTest extends ServerTest {

    /**
     * The plain activity that starts the first page in each test.
     */
    private Activity caller;
    /**
     * The page most recently built by show; next reads started intents from it.
     */
    private WebViewActivity page;
    private JavascriptInterfaceImpl bridge;

    @Before
    public void freshPayConfig() {
        // WxPayManager.appId is static and outlives a test, so it is cleared before each one
        // because the pay tests assert on its value.
        WxPayManager.appId = "";
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Shows the page a start helper asked for, as the system would, and takes its bridge. */
    private WebViewActivity show(Intent intent) {
        // Fails early when a start helper opened something other than a web page.
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The bridge is taken from the WebView shadow by its registered interface name, so bridge
        // calls act on this page instance.
        bridge = (JavascriptInterfaceImpl) shadowOf(page.mWebview).getJavascriptInterface(CustomWebView.JS_BRIDGE_NAME);
        return page;
    }

    private WebViewActivity open(String url) {
        WebViewActivity.start(caller, url);
        return show(shadowOf(caller).getNextStartedActivity());
    }

    private Intent next() {
        // The main looper is idled first so that pending main-thread work has run before the
        // page's next started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void J36_buyNowAfterLoginThenOrderSuccessPayAndExpress() throws Exception {
        open(String.format(ApiUrls.GOODS_DETAIL_URL, 7001));
        // Buying while logged out starts login for result with request code 1007.
        bridge.buyNow("250克", 7001);
        ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1007, login.requestCode);

        loginAs("alice");
        // The login intent comes back as result data with result code 2000; the page then starts
        // the buy-now page, whose URL carries the spec and the goods id.
        shadowOf(page).receiveResult(login.intent, 2000, login.intent);
        show(next());
        assertEquals(String.format(ApiUrls.BUY_NOW_URL, "250克", 7001L), shadowOf(page.mWebview).getLastLoadedUrl());

        WebViewActivity buyNow = page;
        // Creating the order finishes the buy-now page and starts the success page, with the order
        // ids sent URL-encoded as post data: [501] becomes %5B501%5D.
        bridge.redirectCreateOrderSuccess("[501]");
        Intent success = next();
        assertTrue(buyNow.isFinishing());
        assertEquals(ApiUrls.ORDER_SUCCESS_URL, success.getStringExtra(WebViewActivity.URL_KEY));
        assertEquals("&data=%5B501%5D", success.getStringExtra(WebViewActivity.POST_URL_KEY));
        assertTrue(fetch(ApiUrls.ORDER_SUCCESS_URL, "&data=%5B501%5D").contains("应付: ￥99.00"));

        show(success);
        bridge.redirectToPay("[501]");
        Intent pay = next();
        assertEquals(String.format(ApiUrls.PAY_URL, "[501]"), pay.getStringExtra(WebViewActivity.URL_KEY));
        // The pay page gets the close button as its menu icon.
        assertEquals(R.drawable.close_button_selector, pay.getIntExtra(WebViewActivity.MENU_ICON_KEY, 0));

        bridge.redirectToExpress("[503]");
        Intent express = next();
        assertEquals(String.format(ApiUrls.EXPRESS_URL, "[503]"), express.getStringExtra(WebViewActivity.URL_KEY));
        // The express page asks for no toolbar: show_toolbar must be false, and the default of
        // true makes a missing extra fail.
        assertFalse(express.getBooleanExtra("show_toolbar", true));
        assertTrue(fetch(express.getStringExtra(WebViewActivity.URL_KEY), null).contains("运输中"));
    }

    @Test
    public void closingAPageFromScriptMakesItsCallerReload() {
        open(String.format(ApiUrls.CHECK_PAGE_URL, "C1"));
        WebViewActivity checkout = page;
        bridge.redirectAddressList("C1");
        // The intent is read from checkout directly, since page still refers to the checkout page
        // at this point.
        Intent addresses = shadowOf(checkout).getNextStartedActivity();
        show(addresses);

        // Closing with true finishes the address page with result code 2001; delivering that
        // result to checkout must reload its WebView exactly once.
        bridge.jsCloseWebView(true);

        assertTrue(page.isFinishing());
        assertEquals(2001, shadowOf(page).getResultCode());
        shadowOf(checkout).receiveResult(addresses, 2001, null);
        assertEquals(1, shadowOf(checkout.mWebview).getReloadInvocations());
    }

    @Test
    public void J37_wxAppPayOnThePayPageGetsAnUnpaidAnswer() throws Exception {
        loginAs("alice");
        WebViewActivity.startWithMenuIcon(caller, String.format(ApiUrls.ORDER_PAY_URL, "[501]"), R.drawable.close_button_selector);
        show(shadowOf(caller).getNextStartedActivity());
        String payUrl = shadowOf(page.mWebview).getLastLoadedUrl();
        assertTrue(fetch(payUrl, null).contains("应付: ￥99.00"));

        JsonObject answer = JsonParser.parseString(fetch("http://mall.example/api/order/wxPay?ids=[501]", null)).getAsJsonObject();
        // The body of the wxPay answer is handed to the bridge as a JSON string, in the form page
        // script would pass it.
        bridge.wxAppPay(answer.get("body").toString());
        shadowOf(Looper.getMainLooper()).idle();

        // The expected toast is shown, yet the app id must have been taken from the parameters and
        // the API object created, and order SN501 still appears in the wait-pay list.
        assertEquals("请先安装微信APP", ShadowToast.getTextOfLatestToast());
        assertEquals("wx0123456789abcdef", WxPayManager.appId);
        assertNotNull(WxPayManager.getApi());
        assertTrue(fetch("http://mall.example/api/order/waitPay", null).contains("SN501"));

        // The pay page's menu action opens the main screen on tab 4 and finishes the page.
        page.toolbar.getMenu().performIdentifierAction(R.id.action_menu, 0);
        Intent my = next();
        assertEquals(MainActivity.class.getName(), my.getComponent().getClassName());
        assertEquals(4, my.getIntExtra(MainActivity.TAB_INDEX_EXTRA, -1));
        assertTrue(page.isFinishing());
    }

    @Test
    public void wxAppPayWithoutTheMallsWeChatConfigOrParametersOnlyTells() throws Exception {
        loginAs("alice");
        // The mall's wxpay appid is blanked in the server data before the pay parameters are
        // fetched.
        server.data.getAsJsonObject("wxpay").addProperty("appid", "");
        open(String.format(ApiUrls.PAY_URL, "[502]"));
        String params = JsonParser.parseString(fetch("http://mall.example/api/order/wxPay?ids=[502]", null))
                .getAsJsonObject().get("body").toString();

        bridge.wxAppPay(params);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("该卖场还没有配置微信支付的相关信息", ShadowToast.getTextOfLatestToast());

        // An empty parameter string gets the server-error toast, and appId stays empty from the
        // reset.
        bridge.wxAppPay("");
        assertEquals("服务器请求错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", WxPayManager.appId);
    }

    @Test
    public void J52_pageTitleVersionSignedCallbackAndAnyPage() {
        String url = String.format(ApiUrls.ORDER_DETAIL, "503");
        open(url);
        assertEquals(url, shadowOf(page.mWebview).getLastLoadedUrl());
        // onPageFinished is called by hand because no page really loads; the toolbar title must
        // then copy the WebView's title.
        shadowOf(page.mWebview).getWebViewClient().onPageFinished(page.mWebview, url);
        assertEquals(page.mWebview.getTitle(), page.toolbarTitle.getText().toString());

        bridge.changeTitle("订单详情");
        assertEquals("订单详情", page.toolbarTitle.getText().toString());
        assertEquals("1.1", bridge.getVersion());

        // An encrypt request signs its content with UrlSigner and calls the named callback through
        // a javascript: URL, with the signature as a quoted string argument.
        bridge.onJSClick("{\"type\":\"encrypt\",\"content\":\"orderId=503\",\"callback\":\"signed\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:signed(\"" + UrlSigner.sign("orderId=503") + "\")",
                shadowOf(page.mWebview).getLastLoadedUrl());

        // jsOpenWebView starts a new web page for whatever URL it is given.
        bridge.jsOpenWebView("http://mall.example/ptmall/demoshop/m/about");
        assertEquals("http://mall.example/ptmall/demoshop/m/about", next().getStringExtra(WebViewActivity.URL_KEY));
    }

    @Test
    public void J52_eachPageLoadShowsTheSpinnerUntilItFinishes() {
        open(ApiUrls.HOME_URL);
        WebViewClient client = shadowOf(page.mWebview).getWebViewClient();
        // Each onPageStarted shows the progress spinner and each onPageFinished hides it; the
        // second start shows it again for the next load.
        client.onPageStarted(page.mWebview, ApiUrls.HOME_URL, null);
        assertEquals(View.VISIBLE, page.mPbHelper.getVisibility());
        client.onPageFinished(page.mWebview, ApiUrls.HOME_URL);
        assertEquals(View.GONE, page.mPbHelper.getVisibility());
        client.onPageStarted(page.mWebview, ApiUrls.SHOPPING_CART, null);
        assertEquals(View.VISIBLE, page.mPbHelper.getVisibility());
    }

    @Test
    public void onJSClickHandsTheSignedUserToTheCallbackAsOneStringOrNothing() {
        open(ApiUrls.SHOPPING_CART);
        // With no user logged in, the callback is called with no argument.
        bridge.onJSClick("{\"type\":\"getUser\",\"callback\":\"user\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:user()", shadowOf(page.mWebview).getLastLoadedUrl());

        loginAs("alice");
        bridge.onJSClick("{\"type\":\"getUser\",\"callback\":\"user\"}");
        shadowOf(Looper.getMainLooper()).idle();

        String user = PrefsUtil.getString(page, "userinfo", null);
        assertTrue(user, user.contains("\"alice\""));
        // The stored user JSON, followed by &sign= and the encryption of the user JSON plus the
        // salt, is passed as one JSON string literal. HTML escaping is off so that characters such
        // as = and & stay as written.
        String literal = new GsonBuilder().disableHtmlEscaping().create()
                .toJson(user + "&sign=" + CryptoUtil.encrypt(user + "YOUR_SIGN_SALT"));
        assertEquals("javascript:user(" + literal + ")", shadowOf(page.mWebview).getLastLoadedUrl());
    }

    /** The screen an intent opens: the page URL, the hosted fragment, the tab, or the activity. */
    private static String screen(Intent intent) {
        // The greedy .*\. strip keeps only what follows the last dot, so
        // .ui.activity.StoreActivity gives StoreActivity.
        String name = intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
        // A URL extra wins first, then the hosted fragment class in the clas extra, then a tab
        // index; MainActivity with tab 3 gives MainActivity 3.
        if (intent.hasExtra(WebViewActivity.URL_KEY)) {
            return intent.getStringExtra(WebViewActivity.URL_KEY);
        }
        if (intent.hasExtra("clas")) {
            return ((Class<?>) intent.getSerializableExtra("clas")).getSimpleName();
        }
        return intent.hasExtra(MainActivity.TAB_INDEX_EXTRA) ? name + " " + intent.getIntExtra(MainActivity.TAB_INDEX_EXTRA, -1) : name;
    }

    /**
     * Runs the bridge call, then compares the label of the intent the page started next.
     */
    private void assertOpens(String expected, Runnable call) {
        call.run();
        assertEquals(expected, screen(next()));
    }

    @Test
    public void bridgeCallsOpenTheirScreens() {
        loginAs("alice");
        open(ApiUrls.HOME_URL);
        String pages = "http://mall.example/ptmall/demoshop/m";
        // All calls run on one page; the shadow hands out each started intent once, so every
        // assertion sees only the start made by its own call.
        assertOpens(pages + "/shop/12/service", () -> bridge.contactShop("12"));
        assertOpens("StoreActivity", () -> bridge.redirectShop(12));
        assertOpens(CommentListFragment.class.getSimpleName(), () -> bridge.redirectCommentList("7001"));
        assertOpens(GoodsDetailFragment.class.getSimpleName(), () -> bridge.redirectGoodsDetail("7001", false));
        assertOpens(GoodsDetailFragment.class.getSimpleName(), () -> bridge.redirectGoodsDetailWithFlag("7001", "1"));
        assertOpens(ShoppingCartFragment.class.getSimpleName(), () -> bridge.redirectCart());
        assertOpens("ImageViewActivity", () -> bridge.showImagesAndIndex("[\"http://mall.example/img/a.png\"]", 0));
        assertOpens("StoreListActivity", () -> bridge.redirectShopList());
        assertOpens(String.format(ApiUrls.GOODS_DETAIL_URL, 7001), () -> bridge.redirectGoods(7001));
        assertOpens("SearchListActivity", () -> bridge.redirectGoodsList(111));
        assertOpens("MoreServiceActivity", () -> bridge.redirectMoreModule());
        assertOpens(NLimitTimeBuyingFragment.class.getSimpleName(), () -> bridge.redirectScarebuyList());
        assertOpens("MainActivity 1", () -> bridge.redirectShelfList());
        assertOpens(pages + "/check?couponCode=C1", () -> bridge.redirectCheckPage("C1"));
        assertOpens(pages + "/address/edit?id=9", () -> bridge.editAddress("9"));
        assertOpens(pages + "/address/edit?id=9&from=1", () -> bridge.editAddressWithFrom("9", 1));
        assertOpens(MyFavGoodsFragment.class.getSimpleName(), () -> bridge.redirectFavoriteGoodsList());
        assertOpens(MallNewsFragment.class.getSimpleName(), () -> bridge.redirectNoticeList());
        assertOpens(HelpCenterFragment.class.getSimpleName(), () -> bridge.redirectHelpList());
        assertOpens(FeedBackFragment.class.getSimpleName(), () -> bridge.redirectFeedback());
        assertOpens(WaitPayFragment.class.getSimpleName(), () -> bridge.redirectWaitPayOrderList());
        assertOpens(WaitGoodsFragment.class.getSimpleName(), () -> bridge.redirectWaitReceiveOrderList());
        assertOpens("MainActivity 4", () -> bridge.redirectUserCenter());
        assertOpens("MainActivity 3", () -> bridge.back2Cart());
        assertOpens("MainActivity 0", () -> bridge.redirectHomepage());
        assertOpens(ReturnOrderListFragment.class.getSimpleName(), () -> bridge.redirectReturnOrderItems("7001"));
        assertOpens(pages + "/help/3", () -> bridge.redirectHelpDetail("3"));
        assertOpens(pages + "/notice/N1", () -> bridge.redirectNoticeDetail("N1"));
        assertOpens(pages + "/check/goods?order=[501]", () -> bridge.redirectCheckGoodsList("[501]"));
        assertOpens(ApiUrls.RECHARGE_URL, () -> bridge.recharge());
        // jsLogout ends at the login screen.
        assertOpens("LoginActivity", () -> bridge.jsLogout());
    }

    @Test
    public void loginGatedBridgeCallsAskForLoginFirst() {
        open(ApiUrls.HOME_URL);

        // Logged out, the wait-pay list asks for login with request code 0, the favourites list
        // leads to the login screen, and the cart asks with request code 1003.
        bridge.redirectWaitPayOrderList();
        assertEquals(0, shadowOf(page).getNextStartedActivityForResult().requestCode);
        bridge.redirectFavoriteGoodsList();
        assertEquals("LoginActivity", screen(next()));
        bridge.redirectCart();
        assertEquals(1003, shadowOf(page).getNextStartedActivityForResult().requestCode);
    }
}
