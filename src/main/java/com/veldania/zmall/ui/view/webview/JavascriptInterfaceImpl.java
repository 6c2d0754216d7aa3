/*
 * Bridges page JavaScript in a CustomWebView to native screens and actions. Each method marked
 * @android.webkit.JavascriptInterface can be called by the page, and most of them start an
 * activity or a CommonActivity fragment host with an id or a URL built by String.format from an
 * ApiUrls template. The constructor takes the context from the WebView once, and every method
 * shares it. Many methods cast it to Activity, BaseActivity or WebViewActivity, so they work only
 * when the WebView sits in such an activity. Bridge calls arrive on a background thread, so the
 * methods that touch the WebView or show UI post that work. Five entry points check login first
 * and send the user to LoginActivity otherwise, and several open screens for a result with request
 * codes that the host activity receives.
 */
package com.veldania.zmall.ui.view.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.application.AppControler;
import com.veldania.zmall.bean.Goods;
import com.veldania.zmall.bean.JSClick;
import com.veldania.zmall.componet.CustomWebView;
import com.veldania.zmall.util.AppInfoUtil;
import com.veldania.zmall.util.KeyboardUtil;
import com.veldania.zmall.util.LogUtil;
import com.veldania.zmall.util.PrefsUtil;
import com.veldania.zmall.util.RechargeHelper;
import com.veldania.zmall.util.ShareHelper;
import com.veldania.zmall.util.ToastUtil;
import com.veldania.zmall.util.UrlSigner;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.BaseActivity;
import com.veldania.zmall.ui.activity.CommonActivity;
import com.veldania.zmall.ui.activity.ImageViewActivity;
import com.veldania.zmall.ui.activity.MainActivity;
import com.veldania.zmall.ui.activity.MoreServiceActivity;
import com.veldania.zmall.ui.activity.SearchListActivity;
import com.veldania.zmall.ui.activity.StoreActivity;
import com.veldania.zmall.ui.activity.StoreListActivity;
import com.veldania.zmall.ui.activity.WebViewActivity;
import com.veldania.zmall.ui.activity.login.LoginActivity;
import com.veldania.zmall.ui.fragment.comment.CommentListFragment;
import com.veldania.zmall.ui.fragment.comment.GoodsDetailFragment;
import com.veldania.zmall.ui.fragment.home.ShoppingCartFragment;
import com.veldania.zmall.ui.fragment.other.HelpCenterFragment;
import com.veldania.zmall.ui.fragment.other.WaitPayFragment;
import com.veldania.zmall.ui.fragment.other.WaitGoodsFragment;
import com.veldania.zmall.ui.fragment.refund.ReturnOrderListFragment;
import com.veldania.zmall.ui.fragment.setting.MyFavGoodsFragment;
import com.veldania.zmall.ui.fragment.setting.FeedBackFragment;
import com.veldania.zmall.ui.fragment.store.MallNewsFragment;
import com.veldania.zmall.ui.fragment.store.NLimitTimeBuyingFragment;

import java.io.Serializable;

public class JavascriptInterfaceImpl implements JavascriptInterface, Serializable {
    /**
     * Taken from the WebView in the constructor; every cast below assumes it is an activity of the
     * named type, or a ClassCastException leaves the bridge call.
     */
    Context context;
    /**
     * Used only by back2CheckPage, which replaces it with a fresh Intent on each call.
     */
    private Intent intent;
    /**
     * Target of replies to the page: onJSClick loads javascript: URLs into it, and wxAppPay
     * reaches its pay listener.
     */
    final CustomWebView webView;

    /**
     * Static and public, so one value is shared by all instances; whichever goods-detail method
     * ran last decides its value.
     */
    public static boolean ISSLIDE2TOP = false;

    public JavascriptInterfaceImpl(CustomWebView webView) {
        context = webView.getContext();
        this.webView = webView;
    }

    @Override
    @android.webkit.JavascriptInterface
    public void contactShop(String shopId) {
        KeyboardUtil.callService(context, shopId);
    }

    @Override
    @android.webkit.JavascriptInterface
    public void redirectShop(int shopId) {
        StoreActivity.launchForShop(context, shopId);
    }


    @Override
    @android.webkit.JavascriptInterface
    public void redirectCommentList(String goodsId) {
        // The title, fragment class and goods id are all handed to the shared CommonActivity host.
        CommonActivity.start(context, "商品评价", CommentListFragment.class, goodsId);
    }

    @Override
    @android.webkit.JavascriptInterface
    public void redirectGoodsDetail(String goodsId, boolean isUsedByLi) {
        ISSLIDE2TOP = isUsedByLi;
        CommonActivity.start(context, GoodsDetailFragment.class, goodsId);
    }


    @Override
    @android.webkit.JavascriptInterface
    public void redirectCart() {
        // Logged-in users open the cart for a result under request code 1002; others go to login
        // under 1003, so the host's result handler can tell which path ran.
        if (AppControler.getInstance().isLoggedIn(context)) {

            CommonActivity.startForResult((Activity) context, ShoppingCartFragment.class, false,
                1002);
        } else {
            LoginActivity.start(context, 1003);
        }
    }

    @Override
    @android.webkit.JavascriptInterface
    public void showImagesAndIndex(String imgsJson, int currentIndex) {
        // The JSON must be an array of strings, e.g. ["a.jpg","b.jpg"]; malformed input throws out
        // of the call because nothing catches it, and currentIndex is passed through unchecked.
        String[] objectImgs = new Gson().fromJson(imgsJson, String[].class);
        ImageViewActivity.start(context, objectImgs, currentIndex);
    }

    @Override
    @android.webkit.JavascriptInterface
    public void redirectShopList() {
        StoreListActivity.start(context);
    }

    @Override
    @android.webkit.JavascriptInterface
    public void redirectGoods(int goodId) {
        // goodId fills the GOODS_DETAIL_URL template, and the share drawable is passed as the menu
        // icon.
        WebViewActivity.startWithMenuIcon(context, String.format(ApiUrls.GOODS_DETAIL_URL, goodId), R.drawable.icon_share);
    }

    @Override
    @android.webkit.JavascriptInterface
    public void redirectGoodsList(int shelfId) {

        SearchListActivity.startByShelfId(context, shelfId);
    }

    @Override
    @android.webkit.JavascriptInterface
    public void redirectMoreModule() {

        Intent intent = new Intent(context, MoreServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    @android.webkit.JavascriptInterface
    public void redirectScarebuyList() {
        CommonActivity.start(context, "限时抢购", NLimitTimeBuyingFragment.class);
    }

    @Override
    @android.webkit.JavascriptInterface
    public void redirectShelfList() {
        // The int given to MainActivity.start is the only difference between this method and its
        // three siblings, which pass 0, 3 and 4.
        MainActivity.start(context, 1);
    }

    @Override
    @android.webkit.JavascriptInterface
    public void redirectGoodsDetailWithFlag(String goodsId, String flag) {
        // flag must be non-null or equals throws; only the exact string "1" sets the flag, so
        // "true" or " 1" leave it false.
        ISSLIDE2TOP = flag.equals("1");

        // Both branches start the same screen; only the flagged branch replaces the enter
        // transition, and that call needs the context to be an Activity.
        if (ISSLIDE2TOP) {
            CommonActivity.start(context, GoodsDetailFragment.class, goodsId);
            ((Activity) context).overridePendingTransition(R.anim.activity_bottom2top, R.anim.activity_no_change);
        } else {
            CommonActivity.start(context, GoodsDetailFragment.class, goodsId);

        }

    }

    @Override
    @android.webkit.JavascriptInterface
    public void changeTitle(String title) {
        // If the host is not a BaseActivity the cast fails; the catch swallows it, so the call
        // does nothing but print a stack trace.
        try {
            ((BaseActivity) context).setTitleText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @android.webkit.JavascriptInterface
    public void showToast(String toast) {
        ToastUtil.show(toast);
    }

    @android.webkit.JavascriptInterface
    public void redirectCheckPage(String couponCode) {
        WebViewActivity.start(context, String.format(ApiUrls.CHECK_PAGE_URL, couponCode));
    }

    @Override
    @android.webkit.JavascriptInterface
    public void editAddress(String userAddrId) {

        // Request code 1004 is shared with editAddressWithFrom, so the host cannot tell the two
        // apart by code alone; 0 is passed as the menu icon.
        WebViewActivity.startWithMenuIconForResult((Activity) context, String.format(ApiUrls.EDIT_ADDRESS_URL, userAddrId), 0, 1004);
    }

    @Override
    @android.webkit.JavascriptInterface
    public void redirectAddressList(String couponCode) {
        WebViewActivity.startWithMenuIconForResult((Activity) context, String.format(ApiUrls.ADDRESS_LIST_URL, couponCode), 0, 1001);
    }

    /**
     * Finishes the hosting WebViewActivity with result 2000 and no data, unlike back2CheckPage,
     * which attaches an address id under the same result code.
     */
    @Override
    @android.webkit.JavascriptInterface
    public void back2AddressList() {
        ((WebViewActivity) context).setResult(2000);
        ((WebViewActivity) context).finish();
    }

    @Override
    @android.webkit.JavascriptInterface
    public void back2CheckPage(String addressid) {
        // The id is stored under the key "addressid" in the result Intent.
        intent = new Intent();
        intent.putExtra("addressid", addressid);
        ((WebViewActivity) context).setResult(2000, intent);
        ((WebViewActivity) context).finish();
    }

    @Override
    @android.webkit.JavascriptInterface
    public void editAddressWithFrom(String userAddrId, int from) {

        // The appended "&from=%s" adds one placeholder after the template's own; if
        // EDIT_ADDRESS_URL has one %s, userAddrId 7 and from 2 yield the edit URL for 7 followed
        // by &from=2.
        WebViewActivity.startWithMenuIconForResult((Activity) context, String.format(ApiUrls.EDIT_ADDRESS_URL + "&from=%s", userAddrId, from), 0, 1004);
    }

    @Override
    @android.webkit.JavascriptInterface
    public void redirectCreateOrderSuccess(String orderJson) {

        // orderJson is URL-encoded and prefixed with &data= as the post data, e.g. {"id":5}
        // becomes &data=%7B%22id%22%3A5%7D; the current page then finishes, so Back does not
        // return to it.
        WebViewActivity.startWithPost(context, ApiUrls.ORDER_SUCCESS_URL, R.drawable.close_button_selector, "&data=" + Uri.encode(orderJson));
        ((WebViewActivity) context).finish();
    }

    @Override
    @android.webkit.JavascriptInterface
    public void redirectFavoriteGoodsList() {

        // Login-gated: users who are not logged in are sent to LoginActivity without a request
        // code.
        if (AppControler.getInstance().isLoggedIn(context)) {
            CommonActivity.start(context, "我的收藏", MyFavGoodsFragment.class);
        } else {
            LoginActivity.start(context);
        }
    }

    @Override
    @android.webkit.JavascriptInterface
    public void redirectNoticeList() {
        CommonActivity.start(context, "商城快讯", MallNewsFragment.class);
    }

    @Override
    @android.webkit.JavascriptInterface
    public void redirectHelpList() {
        CommonActivity.start(context, "帮助中心", HelpCenterFragment.class);
    }

    @Override
    @android.webkit.JavascriptInterface
    public void redirectFeedback() {
        CommonActivity.start(context, "意见反馈", FeedBackFragment.class);
    }

    @Override
    @android.webkit.JavascriptInterface
    public void onJSClick(String data) {
        // Every failure, including bad JSON or a failed sign, is caught and only printed, so in
        // that case the page gets no callback.
        try {
            LogUtil.debug("==>s%" + data);
            // Gson returns null for empty input, hence the null check; init is called before the
            // flags are read.
            JSClick js = new Gson().fromJson(data, JSClick.class);
            if (js != null) {
                js.init();
                Log.v("jsd调用", "js String:" + data);
                // At most one branch runs: the encrypt flag wins over get-user, and a message with
                // neither flag gets no reply.
                if (js.isEncrypt()) {
                    Log.v("jsd调用", "js调用的content：" + js.getContent());
                    final String sign = UrlSigner.sign(js.getContent());
                    // Loading a URL must happen on the WebView's thread, while bridge calls run on
                    // a background thread, hence the post.
                    webView.post(new Runnable() {

                        @Override
                        public void run() {
                            String jsCallback = js.getCallback();
                            // The call is built by appending arguments to the callback name: with
                            // callback cb and non-empty content it becomes cb("<signature>"), with
                            // empty content cb(); the choice is made on the content, not on the
                            // signature.
                            jsCallback +=
                                (TextUtils.isEmpty(js.getContent()) ? "()" : "(\""
                                        + sign + "\")");

                            webView.loadWebUrl("javascript:" + jsCallback);
                        }

                    });
                } else if (js.isGetUser()) {
                    // Signs the stored "userinfo" preference, read with a null default; an empty
                    // signed result leads to a no-argument callback.
                    final String user = UrlSigner.sign(PrefsUtil.getString(context, "userinfo", null));
                    webView.post(new Runnable() {

                        @Override
                        public void run() {
                            String jsCallback = js.getCallback();
                            jsCallback += (TextUtils.isEmpty(user) ? "()" : "(\""
                                    + user + "\")");
                            webView.loadWebUrl("javascript:" + jsCallback);
                        }

                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @android.webkit.JavascriptInterface
    public void redirectWaitPayOrderList() {

        // Same login gate as the favourites and wait-receive lists.
        if (AppControler.getInstance().isLoggedIn(context))
            CommonActivity.start(context, "待付款订单", WaitPayFragment.class);
        else
            LoginActivity.start(context);
    }

    @Override
    @android.webkit.JavascriptInterface
    public void redirectUserCenter() {

        MainActivity.start(context, 4);
    }

    @Override
    @android.webkit.JavascriptInterface
    public void back2Cart() {

        MainActivity.start(context, 3);
    }

    @Override
    @android.webkit.JavascriptInterface
    public void redirectHomepage() {

        MainActivity.start(context, 0);
    }


    /**
     * Sets result 2001 on the hosting activity and finishes it.
     */
    @Override
    @android.webkit.JavascriptInterface
    public void jsCloseWebView(boolean type) {
        ((Activity) context).setResult(2001);
        ((Activity) context).finish();
    }

    @Override
    @android.webkit.JavascriptInterface
    public void redirectReturnOrderItems(String goodsid) {
        CommonActivity.start(context, "退货-订单列表", ReturnOrderListFragment.class, goodsid);
    }


    @Override
    @android.webkit.JavascriptInterface
    public void redirectHelpDetail(String helpId) {

        // helpId must parse as a long or Long.valueOf throws NumberFormatException out of the
        // call; "42" formats into the template as 42.
        WebViewActivity.start(context, String.format(ApiUrls.HELP_DETAIL_URL, Long.valueOf(helpId)));
    }


    @Override
    @android.webkit.JavascriptInterface
    public void redirectNoticeDetail(String code) {
        WebViewActivity.start(context, String.format(ApiUrls.NOTICE_DETAIL_URL, code));
    }

    @Override
    @android.webkit.JavascriptInterface
    public void jsOpenWebView(String webUrl) {
        // webUrl is opened exactly as given, with no template around it.
        WebViewActivity.start(context, webUrl);
    }

    @Override
    @android.webkit.JavascriptInterface
    public void redirectCheckGoodsList(String orderJson) {
        WebViewActivity.start(context, String.format(ApiUrls.CHECK_GOODS_LIST_URL, orderJson));
    }

    @Override
    @android.webkit.JavascriptInterface
    public void recharge() {
        RechargeHelper.start(context);
    }

    @Override
    @android.webkit.JavascriptInterface
    public void jsLogout() {
        // User info is cleared before login opens, so the login screen starts logged out; request
        // code 1000 marks this path.
        AppControler.getInstance().clearUserInfo();
        LoginActivity.start(context, 1000);

    }

    @Override
    @android.webkit.JavascriptInterface
    public void redirectToPay(String orderJson) {
        WebViewActivity.startWithMenuIcon(context, String.format(ApiUrls.PAY_URL, orderJson), R.drawable.close_button_selector);

    }

    @Override
    @android.webkit.JavascriptInterface
    public void buyNow(String props, long goods_id) {

        // The URL is built before the login check so the logged-out path can hand it to
        // LoginActivity in the "URL_EXTRA" extra under request code 1007.
        String url = String.format(ApiUrls.BUY_NOW_URL, props, goods_id);
        if (AppControler.getInstance().isLoggedIn(context)) {
            WebViewActivity.start(context, url);
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("URL_EXTRA", url);
            LoginActivity.startForResult(context, intent, 1007);
        }
    }

    @Override
    @android.webkit.JavascriptInterface
    public void redirectToExpress(String orderJson) {
        WebViewActivity.startWithToolbar(context, String.format(ApiUrls.EXPRESS_URL, orderJson), false);
    }


    @Override
    @android.webkit.JavascriptInterface
    public void redirectShare(String good) {
        // Malformed JSON throws out of the call; a null result, as for empty input, skips sharing.
        final Goods goods = new Gson().fromJson(good, Goods.class);
        // Sharing shows UI, so it is moved onto the UI thread.
        if (goods != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The share link joins HOST, "/ptmall/", MALL_PATH, "/m/goods/" and the goods
                    // id in that order.
                    new ShareHelper((Activity) context).share(
                        goods.getGd_name(),
                        "我在示例商城发现了个很不错的商品,推荐给我的好朋友们",
                        goods.getGd_img(),
                        ApiUrls.HOST + "/ptmall/" + ApiUrls.MALL_PATH + "/m/goods/" + goods.getGd_id());

                }
            });

        }
    }


    @Override
    @android.webkit.JavascriptInterface
    public void redirectWaitReceiveOrderList() {

        if (AppControler.getInstance().isLoggedIn(context))
            CommonActivity.start(context, "待收货订单", WaitGoodsFragment.class);
        else
            LoginActivity.start(context);
    }

    @Override
    @android.webkit.JavascriptInterface
    public String getVersion() {
        // The version name is read twice, once for the error-level log and once to return; this is
        // the only bridge method that returns a value to the page.
        Log.e("getVersion", AppInfoUtil.getVersionName(context));
        return AppInfoUtil.getVersionName(context);
    }

    @Override
    @android.webkit.JavascriptInterface
    public void wxAppPay(final String value){
        // A null or empty value shows an error toast; otherwise the value goes unchanged to the
        // WebView's pay listener on the UI thread.
        if(!TextUtils.isEmpty(value)){
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.getOnAppPayListener().onPay(value);
                }
            });
        }
        else{
            ToastUtil.showError("服务器请求错误");
        }

    }



}
