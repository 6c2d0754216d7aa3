/*
 * Builds the account page: two header views swap with the login state, and a logged-in user sees a
 * name, a round avatar, a coin balance from the server and order badges. onResume rereads the user
 * and the login flag from AppControler each time, then refreshUi redraws the page and starts the
 * balance and count requests, whose results go to listener objects built with this fragment. Every
 * row sends its clicks to onClick. A few rows open without login, the rest need a login or send
 * the user to LoginActivity. Logging out goes through a confirm dialog and clears stored user
 * data, cookies and badges.
 */
package com.veldania.zmall.ui.fragment.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.android.volley.Request;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.application.AppControler;
import com.veldania.zmall.bean.MallInfoList;
import com.veldania.zmall.bean.MyNums;
import com.veldania.zmall.bean.UserInfo;
import com.veldania.zmall.bean.Zsb;
import com.veldania.zmall.callback.ActivityCallback;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.CommonActivity;
import com.veldania.zmall.ui.activity.ShareToFriendActivity;
import com.veldania.zmall.ui.activity.WebViewActivity;
import com.veldania.zmall.ui.activity.login.LoginActivity;
import com.veldania.zmall.ui.fragment.BaseFragment;
import com.veldania.zmall.ui.fragment.other.AllOrdersFragment;
import com.veldania.zmall.ui.fragment.other.HelpCenterFragment;
import com.veldania.zmall.ui.fragment.other.WaitPayFragment;
import com.veldania.zmall.ui.fragment.other.WaitGoodsFragment;
import com.veldania.zmall.ui.fragment.setting.FavoritesFragment;
import com.veldania.zmall.ui.fragment.refund.RefundRecordFragment;
import com.veldania.zmall.ui.fragment.refund.ReturnOrderFragment;
import com.veldania.zmall.ui.fragment.comment.GoodsCommentFragment;
import com.veldania.zmall.ui.fragment.store.MallNewsFragment;
import com.veldania.zmall.ui.view.motion.ParallaxImageView;
import com.veldania.zmall.ui.view.risenumber.RiseNumberTextView;
import com.veldania.zmall.util.KeyboardUtil;
import com.veldania.zmall.util.LogUtil;
import com.veldania.zmall.util.PrefsUtil;
import com.veldania.zmall.util.UrlSigner;
import com.veldania.zmall.util.RechargeHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The fragment is its own click listener, so every view registered in refreshUi sends its clicks
 * to the single onClick switch.
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.iv_my_title_bg)
    ParallaxImageView mIvMyTitleBg;
    @InjectView(R.id.my_logout_view)
    LinearLayout mLlogout;
    @InjectView(R.id.my_login_view)
    LinearLayout mLlogin;
    @InjectView(R.id.ll_login)
    TextView mLllogin;
    @InjectView(R.id.iv_my_head)
    ImageView mImHead;
    @InjectView(R.id.tv_my_name)
    TextView mTvNickName;
    @InjectView(R.id.my_goods_address)
    RelativeLayout mLLGoodsAddress;
    @InjectView(R.id.my_zsb)
    RiseNumberTextView mTvZsb;
    @InjectView(R.id.wait_payment)
    RelativeLayout mRlWaitPay;
    @InjectView(R.id.wait_goods)
    RelativeLayout mRlWaitGoods;
    @InjectView(R.id.wait_eva)
    RelativeLayout mRlWaitEva;
    @InjectView(R.id.all_orders)
    RelativeLayout mRlAllOrder;
    @InjectView(R.id.my_collection)
    RelativeLayout mRlCollection;
    @InjectView(R.id.my_safety)
    RelativeLayout mRlSafety;
    @InjectView(R.id.tui_huan)
    RelativeLayout mRlTuiHuan;
    @InjectView(R.id.refund_record)
    RelativeLayout mRlRRecord;
    @InjectView(R.id.shangcheng_news)
    RelativeLayout mRlSCNews;
    @InjectView(R.id.help_center)
    RelativeLayout mRlHelp;
    @InjectView(R.id.rl_myfragment_phone)
    RelativeLayout mRlPhone;
    @InjectView(R.id.kefu_phone)
    TextView mTvKFPhone;
    @InjectView(R.id.rl_login)
    RelativeLayout mRlLoginLogout;
    @InjectView(R.id.loginout)
    Button mBtnLogin;
    @InjectView(R.id.chongzhi_zsb)
    LinearLayout mLLzsb;
    @InjectView(R.id.mall_name)
    TextView mall_name;
    @InjectView(R.id.my_share)
    RelativeLayout shareRelativeLayout;
    @InjectView(R.id.tv_my_wait_comment_num)
    TextView mTvCommentNum;
    @InjectView(R.id.tv_my_wait_receive_num)
    TextView mTvReceiveNum;
    @InjectView(R.id.tv_my_wait_pay_num)
    TextView mTvPayNum;
    @InjectView(R.id.tv_my_notice_num)
    TextView mTvNoticeNum;

    private Chronometer chronometer;
    /**
     * Two-digit, zero-padded hours, minutes and seconds, so 5, 3 and 9 become 05时03分09秒.
     */
    private static final String TIME_FORMAT = "%02d时%02d分%02d秒";
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    /**
     * Set in onResume from AppControler and set false by logout. onClick uses it to decide whether
     * protected rows open or the user goes to login.
     */
    private boolean isLoggedIn;
    /**
     * Copy taken on each resume. refreshUi reads its name and image only in the logged-in branch,
     * so it must be non-null whenever isLoggedIn is true.
     */
    private UserInfo userInfo;

    /**
     * Holds the host activity from onAttach until onDetach, and is null outside that span.
     */
    private ActivityCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader = ImageLoader.getInstance();
        // The avatar shows ic_default while loading and is cached in memory and on disk. It is
        // drawn with a corner radius of 200, which makes a small head image fully round.
        // resetViewBeforeLoading clears the previous picture before the new one arrives.
        displayOptions = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .displayer(new RoundedBitmapDisplayer(200))
                .showImageOnLoading(R.drawable.ic_default)
                .build();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("");
        // Fills the toolbar with the main menu but shows only the action_menu item, with the setup
        // icon. Its taps go to MyMenuItemClickListener.
        mToolbar.inflateMenu(R.menu.menu_main);
        MenuItem item = mToolbar.getMenu().findItem(R.id.action_menu);
        item.setIcon(R.drawable.icon_setup);
        item.setVisible(true);
        mToolbar.setOnMenuItemClickListener(new MyMenuItemClickListener(this));
        // Mall info loads once per view creation. Balance and order counts reload on every resume
        // through refreshUi.
        loadMallInfo();
    }

    /**
     * 从服务器拉去用户的最新充值币数
     */
    public void loadZsb() {
        // POST request whose parameters come from getParamMap, so it needs a current user with a
        // username. The parsed Zsb result goes to ScoreResponseListener.
        executeRequest(Request.Method.POST,
                ApiUrls.ZSB_URL,
                Zsb.class,
                getParamMap(),
                new ScoreResponseListener(this),
                errorListener());
    }

    /**
     * The state value is the SIM state integer written as a decimal string, so a ready SIM
     * (SIM_STATE_READY, 5) gives "5". The method value is always "set".
     */
    public Map<String, String> buildSecurityParams(String url) {
        Map<String, String> sec = new HashMap<String, String>();
        sec.put("url", url);
        sec.put("method", "set");
        sec.put("state", getSimState(context) + "");
        return sec;
    }

    // 取SIM卡状态
    public static int getSimState(Context context) {
        // Starts at SIM_STATE_UNKNOWN and keeps it if the service lookup or the call throws, so
        // the caller always gets a number.
        int simState = TelephonyManager.SIM_STATE_UNKNOWN;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService
                    (Context.TELEPHONY_SERVICE);
            simState = tm.getSimState();
        } catch (Exception e) {
        }
        return simState;
    }

    public void startTimer() {
        // Setting the base to the current elapsed time makes the shown count start at zero.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
    }

    public void deliverUri(Uri uri) {
        // Passes the Uri to the host only while the fragment is attached. After onDetach the call
        // is dropped.
        if (callback != null) {
            callback.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onPause() {
        // The parallax stops before the fragment pauses and starts again in onResume, so it runs
        // only while the page is visible.
        mIvMyTitleBg.stopParallax();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIvMyTitleBg.startParallax();
        // Rereading on every resume lets a login or logout done in another screen show up when the
        // user comes back here.
        userInfo = AppControler.getInstance().getUserInfo();
        isLoggedIn = AppControler.getInstance().isLoggedIn(context);
        refreshUi();
    }

    void refreshUi() {
        if (isLoggedIn) {
            // In the logged-in layout the logout button row is shown. In the logged-out branch it
            // is hidden, so the loginout case in onClick can only fire for a logged-in user.
            mRlLoginLogout.setVisibility(View.VISIBLE);
            mLlogin.setVisibility(View.VISIBLE);
            mLlogout.setVisibility(View.GONE);
            mBtnLogin.setText("退出登录");

            mTvNickName.setText(userInfo.getName());
            imageLoader.displayImage(userInfo.getImage(), mImHead, displayOptions);
            loadZsb();
            loadMyNums();
        } else {
            mLlogin.setVisibility(View.GONE);
            mLlogout.setVisibility(View.VISIBLE);
            mBtnLogin.setText("登录");
            mRlLoginLogout.setVisibility(View.GONE);
           /* 已经退出后把红点都隐藏 */
            resetBadges();
        }
        // Listeners are set on both branches. Each call replaces the previous listener, so calling
        // on every resume does not stack them.
        mLllogin.setOnClickListener(this);
        mRlSCNews.setOnClickListener(this);
        mRlCollection.setOnClickListener(this);
        mRlWaitPay.setOnClickListener(this);
        mRlWaitGoods.setOnClickListener(this);
        mRlPhone.setOnClickListener(this);
        mRlWaitEva.setOnClickListener(this);
        mRlRRecord.setOnClickListener(this);
        mRlTuiHuan.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);
        mLLGoodsAddress.setOnClickListener(this);
        mRlAllOrder.setOnClickListener(this);
        mRlSafety.setOnClickListener(this);
        mRlHelp.setOnClickListener(this);
        mLLzsb.setOnClickListener(this);
        shareRelativeLayout.setOnClickListener(this);
    }

    private void loadMyNums() {
        // Uses the executeRequest overload without an HTTP method or a parameter map. The MyNums
        // result goes to OrderCountResponseListener.
        executeRequest(
                String.format(ApiUrls.MY_NUMS_URL),
                MyNums.class,
                new OrderCountResponseListener(this),
                errorListener());
    }

    /**
     * Zero or negative hides the badge. Positive counts show as text and are capped at 99, so 7
     * shows "7", 150 shows "99" and 0 hides it.
     */
    final void setBadgeCount(TextView tv, long count) {
        if (count > 0) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(String.valueOf(count));
            if (count > 99) {
                tv.setText("99");
            }
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    private void loadMallInfo() {
        executeRequest(
                String.format(ApiUrls.MALL_INFO_URL),
                MallInfoList.class,
                new MallInfoResponseListener(this),
                errorListener());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement ActivityCallback. Otherwise attaching fails with a
            // ClassCastException that names the activity.
            callback = (ActivityCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops deliverUri from reaching an activity the fragment has left.
        callback = null;
    }


    @Override
    public void onClick(View v) {
        // Cases in this outer switch open without login. Every other id falls to default, where it
        // is handled only when logged in. A logged-out tap there opens login, and a logged-in tap
        // on an unlisted id does nothing.
        switch (v.getId()) {
            case R.id.shangcheng_news:
                CommonActivity.start(context, "商城快讯", MallNewsFragment.class);
                break;
            case R.id.help_center:
                CommonActivity.start(context, "帮助中心", HelpCenterFragment.class);
                break;
            case R.id.my_share:
                Intent intent = new Intent(context, ShareToFriendActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_myfragment_phone:
                KeyboardUtil.dial(context, kefuPhone);
                break;
            case R.id.ll_login:
                openLogin();
                break;
            default:
                if (isLoggedIn) {
                    switch (v.getId()) {
                        case R.id.all_orders:
                            CommonActivity.start(context, "全部订单", AllOrdersFragment.class);
                            break;
                        case R.id.my_collection:
                            CommonActivity.start(context, "我的收藏", FavoritesFragment.class);
                            break;
                        case R.id.my_safety:
                            openSecurityCenter();
                            break;
                        case R.id.my_goods_address:
                            // Fills the address URL's format argument with 0.
                            WebViewActivity.start(context, String.format(ApiUrls.GOODS_ADDRESS_URL, 0));
                            break;
                        case R.id.tui_huan:
                            CommonActivity.start(context, "退货-订单列表", ReturnOrderFragment.class);
                            break;
                        case R.id.refund_record:
                            CommonActivity.start(context, "退货/退款记录", RefundRecordFragment.class);
                            break;
                        case R.id.loginout:
                            showLogoutDialog();
                            break;
                        case R.id.chongzhi_zsb:
                            RechargeHelper.start(context);
                            break;
                        case R.id.wait_payment:
                            CommonActivity.start(context, "待付款订单", WaitPayFragment.class);
                            break;
                        case R.id.wait_goods:
                            CommonActivity.start(context, "待收货订单", WaitGoodsFragment.class);
                            break;
                        case R.id.wait_eva:
                            CommonActivity.start(context, "商品评价", GoodsCommentFragment.class);
                            break;
                    }
                } else {
                    openLogin();
                }
        }
    }

    private void showLogoutDialog() {
        //创建提示框
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("退出");//设置标题
        builder.setMessage("是否退出悦商城");//设置内容
        builder.setPositiveButton("确定", new LogoutConfirmListener(this));
        builder.setNegativeButton("取消",
                new LogoutCancelListener(this));
        builder.create().show();
    }

    /**
     * Switches the page to the logged-out layout and clears the stored user through one of two
     * AppControler methods. It then drops all WebView cookies and hides the order badges, and the
     * next resume reads the cleared state.
     */
    final void logout() {
        mBtnLogin.setText("登录");
        mLlogin.setVisibility(View.GONE);
        mLlogout.setVisibility(View.VISIBLE);
        // The "is_dz" preference, false by default, selects clearDzUserInfo over clearUserInfo.
        if (PrefsUtil.getBoolean(AppControler.getInstance(), "is_dz", false))
            AppControler.getInstance().clearDzUserInfo();
        else
            AppControler.getInstance().clearUserInfo();
        isLoggedIn = false;
        // 退出时清除所有cookie
        CookieManager.getInstance().removeAllCookie();
        mRlLoginLogout.setVisibility(View.GONE);
        // 把使用者的所有红点隐藏掉
        resetBadges();
    }

    /**
     * Passing 0 makes setBadgeCount hide the comment, receive and pay badges.
     */
    private void resetBadges() {
        setBadgeCount(mTvCommentNum, 0);
        setBadgeCount(mTvReceiveNum, 0);
        setBadgeCount(mTvPayNum, 0);
    }

    /**
     * UrlSigner.buildParams builds the query parameters, which are appended to the base URL. The
     * whole string is then signed, and the signed URL opens in WebViewActivity. Both the unsigned
     * and signed forms are logged.
     */
    private void openSecurityCenter() {
        String setCenterUrl = "https://security.shop.example/SecurityCenter/index";
        StringBuilder parmameter = UrlSigner.buildParams(context, setCenterUrl);
        // 加密后的url(安全中心)
        String signSetCenterUrl = UrlSigner.sign(setCenterUrl
                + parmameter);
        LogUtil.log("加密前====" + setCenterUrl + parmameter);
        LogUtil.log("加密后====" + signSetCenterUrl);
        WebViewActivity.start(context, signSetCenterUrl);
    }

    private void openLogin() {
        // Sets AppControler.channel to -1 on every path that opens login from this page.
        AppControler.channel = -1;
        LoginActivity.start(context);
    }

    @Override
    protected Map<String, String> getParamMap() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("appid", "YOUR_APP_ID");
        params.put("appkey", "YOUR_APP_KEY");
        String userName = AppControler.getInstance().getUserInfo().getUserName();
        params.put("username", userName);
        return params;
    }

    @Override
    public void refreshLoginStatus() {
        super.refreshLoginStatus();
        // After the base class handles the status change, this page is always forced into the
        // logged-out state.
        logout();
    }

    Intent intent;
    String kefuPhone;
}
