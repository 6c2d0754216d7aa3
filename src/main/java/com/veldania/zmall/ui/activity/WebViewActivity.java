/*
 * Hosts a web page inside the app, loading the URL from the launching Intent either as a GET or,
 * when post data is present, as a POST, and changing the chrome for goods and rush-buy pages. The
 * static start helpers put the URL, menu icon and post data into extras, and onCreate,
 * getActionMenuIcon and onActionMenuClick read them back. The toolbar action depends on the menu
 * icon extra: it closes to the main screen, opens the address-add page, or shares the current
 * goods. onActivityResult feeds other screens' results back into the page by reloading it or
 * calling page JavaScript. startWxPay turns JSON handed over by the web view into a payment
 * request.
 */
package com.veldania.zmall.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.Goods;
import com.veldania.zmall.bean.WxPayReq;
import com.veldania.zmall.componet.CustomWebView;
import com.veldania.zmall.componet.WebViewClientImpl;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.fragment.home.ShoppingCartFragment;
import com.veldania.zmall.util.ShareHelper;
import com.veldania.zmall.util.ToastUtil;
import com.veldania.zmall.wxapi.WxPayManager;

import org.apache.http.util.EncodingUtils;

public class WebViewActivity extends BaseWebViewActivity implements View.OnClickListener,
        CustomWebView.OnAppPayListener, WebViewClientImpl.FragmentCallback {

    /**
     * Extra keys written by the start helpers below and read back in onCreate and
     * readMenuIconExtra.
     */
    public static final String URL_KEY = "URL_EXTRA";
    public static final String MENU_ICON_KEY = "menuIcon";
    public static final String POST_URL_KEY = "postUrl";

    @InjectView(R.id.btn_back)
    Button mBtnBack;

    /**
     * Read only by the share action; while it is null, the share menu does nothing.
     */
    Goods goods;

    /**
     * One parser instance, reused for every payment request parsed in startWxPay.
     */
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The URL may be null, since the checks below guard against it; post data is optional and
        // decides between POST and GET.
        String url = getIntent().getStringExtra(URL_KEY);
        String postStr = getIntent().getStringExtra(POST_URL_KEY);
        if (url != null && (url.contains("page/goods") || url.contains("goods/scarebuy"))) { // 商品页和抢购页：显示返回按钮，隐藏工具栏
            mBtnBack.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
        }
        // A non-empty post string is sent as its UTF-8 bytes in the request body; an empty or
        // missing one falls back to a plain load of the same URL.
        if (!TextUtils.isEmpty(postStr)) {
            mWebview.postUrl(url, EncodingUtils.getBytes(postStr, "utf-8"));
        } else {
            mWebview.loadUrl(url);
        }
        mBtnBack.setOnClickListener(this);

        // Registers this activity so the web view's pay callback reaches startWxPay.
        mWebview.setOnAppPayListener(this);

        // Swipe-to-go-back is switched off for every page shown here.
        getSwipeBackLayout().setEnableGesture(false);

    }

    /**
     * The context must be an Activity, or the cast fails. The request code is 0, which
     * onActivityResult has no case for.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(URL_KEY, url);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    public static void startWithToolbar(Context context, String url, boolean showToolBar) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra("show_toolbar", showToolBar);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    public static void startWithMenuIcon(Context context, String url, int menuIcon) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(MENU_ICON_KEY, menuIcon);
        intent.putExtra(URL_KEY, url);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    public static void startWithMenuIconForResult(Activity activity, String url, int menuIcon, int requestCode) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(MENU_ICON_KEY, menuIcon);
        intent.putExtra(URL_KEY, url);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * This helper uses startActivity rather than startActivityForResult, so no result comes back
     * to the caller and any Context will do.
     */
    public static void startWithPost(Context context, String url, int menuIcon, String postData) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(POST_URL_KEY, postData);
        intent.putExtra(MENU_ICON_KEY, menuIcon);
        context.startActivity(intent);
    }

    public static void startIntent(Context context, Intent intent) {
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A menu icon extra of 0 means none was given, so the base icon is used. For example,
     * startWithMenuIcon(..., R.drawable.icon_share) makes this return icon_share, while start(...)
     * leaves the extra at 0.
     */
    @Override
    protected int getActionMenuIcon() {
        switch (readMenuIconExtra()) {
            case 0:
                return super.getActionMenuIcon();
            default:
                return readMenuIconExtra();
        }
    }

    private int readMenuIconExtra() {
        return getIntent().getIntExtra(MENU_ICON_KEY, 0);
    }

    /**
     * The action is chosen by the menu icon extra, not by actionId, so the icon a caller passes in
     * also sets what the button does.
     */
    @Override
    protected void onActionMenuClick(int actionId) {
        switch (readMenuIconExtra()) {
            case R.drawable.close_button_selector:
                MainActivity.start(context, 4);
                finish();
                break;
            case R.drawable.address_add_button_selector:
                // Opens the address-add page under request code 1004, which onActivityResult
                // handles. Its icon is 0, so that page shows the base icon.
                WebViewActivity.startWithMenuIconForResult(WebViewActivity.this, String.format(ApiUrls.ADDRESS_ADD_URL, 0), 0,
                        1004);// 新建收货地址
                break;
            case R.drawable.icon_share:
                if (goods != null) {
                    ShareHelper sh = new ShareHelper((Activity) context);
                    // The image URL gets the "!136" suffix appended, and the link is built from
                    // ApiUrls.HOST plus the goods id.
                    sh.share(goods.getGd_name(), "我在示例网店发现了个很不错的商品,推荐给我的好朋友们", goods.getGd_img() + "!136",
                            ApiUrls.HOST + "/ptmall/demoshop/m/goods/" + goods.getGd_id());
                }
                break;
        }
    }

    /**
     * There is no super call here. Each request code reacts only to the result codes it checks;
     * the 2001 reload and the trailing lookup run for every result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1004:
                if (resultCode == 2000) {
                    // If the address page returned an id, a new Intent carrying only that id is
                    // passed to this activity's own caller with result 2000, and this page closes.
                    if (data != null && !TextUtils.isEmpty(data.getStringExtra("addressid"))) {
                        String addressId = data.getStringExtra("addressid");
                        data = new Intent();
                        data.putExtra("addressid", addressId);
                        ((WebViewActivity) context).setResult(2000, data);
                        ((WebViewActivity) context).finish();
                        break;
                    }
                    // Without a returned id the page is simply reloaded.
                    mWebview.reload();
                }
                break;
            case 1001:
                if (resultCode == 2000) {
                    String addressId = data.getStringExtra("addressid");
                    // The id is inserted unquoted: an addressid of "15" produces
                    // javascript:redirectAddressListCallBack(15).
                    mWebview.loadUrl(String.format("javascript:redirectAddressListCallBack(%s)", addressId));
                }

                break;
            case 1003:
                if (resultCode == 2000) {
                    // On success this opens the cart screen under request 1002. When that screen
                    // returns, case 1002 below calls goodsCallBack whatever its result.
                    CommonActivity.startForResult((Activity) context, ShoppingCartFragment.class, false,
                            1002);
                }
                break;
            case 1002:
                mWebview.loadUrl("javascript:goodsCallBack()");
                break;
            case 1007:
                if (resultCode == 2000) {
                    // Opens a new page for the URL that the result carries under URL_KEY.
                    start(context, data.getStringExtra(URL_KEY));
                }
                break;
        }

        // Runs after the switch for any request code, so any screen can force a reload by
        // returning 2001.
        if (resultCode == 2001) {
            mWebview.reload();
        }

        // The object looked up for this request code, when non-null, is passed the same request
        // code, result code and data.
        com.umeng.socialize.sso.UMSsoHandler qzonSsoHandler = socialService.getConfig().getSsoHandler(requestCode);
        if (qzonSsoHandler != null) {
            qzonSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            Log.d("", "#### ssoHandler.authorizeCallBack");
        }
    }

    /**
     * Requests the URL, parses the response as Goods, and hands it to GoodsDetailListener;
     * failures go to the base error listener.
     */
    public void loadGoods(String requestUrl) {
        requestGet(requestUrl, Goods.class, new GoodsDetailListener(this), getErrorListener());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    /**
     * 发起微信支付
     *
     * @param data
     */
    @Override
    public void startWxPay(String data) {
        // If WxPayManager has no app id yet, it takes the one in the request. If both are empty,
        // it shows a toast and stops.
        final WxPayReq wxPayReq = gson.fromJson(data, WxPayReq.class);
        if (TextUtils.isEmpty(WxPayManager.appId)) {
            if (TextUtils.isEmpty(wxPayReq.getAppid())) {
                ToastUtil.show("该卖场还没有配置微信支付的相关信息");
                return;
            } else {
                // This static field keeps its value after the first payment, so later requests
                // skip this check even if their own appid differs.
                WxPayManager.appId = wxPayReq.getAppid();
            }
        }
        // init is called with this activity on every payment, before getInstance().pay.
        WxPayManager.init(WebViewActivity.this);
        WxPayManager.getInstance().pay(wxPayReq);
    }

}
