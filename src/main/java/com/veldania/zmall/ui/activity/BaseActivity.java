/*
 * Shared base for the app's screens. onCreate locks portrait, inflates the subclass layout, binds
 * views and sets up an optional toolbar with a back arrow and title. It can also attach a banner
 * ad for listed classes. It forwards resume and pause to Umeng analytics, sends network requests
 * through RequestQueueHelper with this activity as the owner so they are cancelled in onDestroy,
 * and provides hooks for a single action-menu item.
 */
package com.veldania.zmall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.android.volley.Request;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.veldania.juli.advert.BannerView;
import com.veldania.juli.factory.AdvertFactory;
import com.veldania.zmall.componet.ProgressBarHelper;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.net.RequestQueueHelper;
import com.veldania.zmall.http.volley.GsonRequest;
import com.veldania.zmall.ui.lib.app.SwipeBackActivity;
import com.veldania.zmall.ui.view.MProgressWheel;
import com.veldania.zmall.util.ShareHelper;

import java.util.Map;

/**
 * The type parameter T is not used within this class.
 */
abstract public class BaseActivity<T> extends SwipeBackActivity
        implements BannerView.BannerViewListener, ProgressBarHelper.RefreshListener {
    public static final String TRANSITION_NAME = "DetailActivity:image";
    /**
     * Holds the activity itself so that helpers and listeners can reach a Context.
     */
    public Context context;
    private final String tag = "Baseactivity";
    protected Toolbar toolbar;
    protected TextView toolbarTitle;
    /**
     * Each instance fetches the share service using the key in ShareHelper.
     */
    final UMSocialService socialService = UMServiceFactory.getUMSocialService(ShareHelper.UMENG_SHARE_KEY);
    /**
     * Marked optional, so subclasses must check for null when their layout has no progress_wheel
     * or pb_helper.
     */
    @InjectView(R.id.progress_wheel)
    @Optional
    public MProgressWheel mMProgressWheel;
    @InjectView(R.id.pb_helper)
    @Optional
    protected ProgressBarHelper mPbHelper;

    /**
     * Each subclass supplies the layout that onCreate inflates.
     */
    abstract protected int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The content view must be set before ButterKnife.inject, or the bound ids would not be
        // found.
        setContentView(getLayoutId());
        ButterKnife.inject(this);

        // The toolbar is optional. setTitleText and setToolbarNavIcon rely on it and on
        // toolbar_title being present in the layout.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
            setSupportActionBar(toolbar);
            // The built-in title is hidden because the text goes into the custom toolbar_title
            // view.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_back);
            toolbar.setNavigationOnClickListener(new CommonBackClickListener(this));
            applyToolbarVisibility();
        }

        try {
            // The banner is added only when both aClass and appId are non-empty. aClass holds
            // class names separated by ";", and each one is tested with isInstance, so a listed
            // superclass also matches its subclasses.
            if(!TextUtils.isEmpty(getString(R.string.aClass)) && !TextUtils.isEmpty(getString(R.string.appId))){
                String[] split = getString(R.string.aClass).split(";");
                for(String className : split) {
                    // If a name cannot be loaded, the ClassNotFoundException leaves the loop, so
                    // later names are not checked.
                    if (Class.forName(className).isInstance(this)) {
                        // The banner overlays the content at full width with its natural height
                        // instead of taking space in the layout.
                        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        // 设置广告条的悬浮位置
                        p.gravity = Gravity.RIGHT | Gravity.BOTTOM;    // 这里示例为右下角
                        BannerView bannerView = AdvertFactory.getInstance().getBannerView(this);
                        // 将广告条加入到需要展示的主窗口上
                        addContentView(bannerView, p);
                        // 设置事件监听器
                        bannerView.setBannerViewListener(this);
                    }
                }

            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    protected void setToolbarNavIcon(int resId) {
        toolbar.setNavigationIcon(resId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests sent through sendRequest and requestWithParams pass this activity to
        // RequestQueueHelper, and the same object is passed here, so those requests are cancelled
        // when the screen is destroyed.
        RequestQueueHelper.cancelAll(this);
    }

    protected void sendRequest(Request<?> request) {
        RequestQueueHelper.addRequest(request, this);
    }

    protected void requestWithParams(int method, String targetUrl, Class targetClass, Map<String, String> params,
                                     Response.Listener listener, Response.ErrorListener errorListener) {
        // Wraps the arguments in a GsonRequest that parses the response into targetClass before
        // calling listener.
        RequestQueueHelper.addRequest(new GsonRequest.Builder(method, targetUrl, targetClass, params, listener, errorListener).build(), this);
    }

    protected void requestGet(String targetUrl, Class targetClass, Response.Listener listener,
                              Response.ErrorListener errorListener) {
        // A GET request carries no body parameters, so null is passed.
        requestWithParams(Request.Method.GET, targetUrl, targetClass, null, listener, errorListener);
    }

    // 请求失败统一提示的Listener

    protected Response.ErrorListener getErrorListener() {
        // Returns a new BaseErrorListener on every call, all showing the common failure message
        // for this activity.
        return new BaseErrorListener(this);
    }

    public void setTitleText(String titleText) {
        toolbarTitle.setText(titleText);
    }

    /**
     * Starts MainActivity with a shared-element transition on view under TRANSITION_NAME, and
     * stores url as an extra under that same key.
     */
    public static void startDetailActivity(BaseActivity baseActivity, View view, String url) {
        ActivityOptionsCompat options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(baseActivity, view, TRANSITION_NAME);

        Intent intent = new Intent(baseActivity, MainActivity.class);
        intent.putExtra(TRANSITION_NAME,url);
        ActivityCompat.startActivity(baseActivity, intent, options.toBundle());
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // 0 means no icon: the item is then left as the menu resource defines it and is not made
        // visible here.
        int resId = getActionMenuIcon();
        if (0 != resId) {
            MenuItem item = menu.findItem(R.id.action_menu);
            item.setIcon(resId);
            item.setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Only action_menu is forwarded to onActionMenuClick; every item still reaches the
            // superclass afterwards.
            case R.id.action_menu:
                onActionMenuClick(id);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Subclasses return a drawable id to show the action-menu item.
     */
    protected int getActionMenuIcon() {
        return 0;
    }

    protected void onActionMenuClick(int id) {

    }

    @Override
    public void clickRefresh() {

    }

    /**
     * 刷新登录状态
     */
    @Override
    public void refreshLoginStatus() {

    }

    protected void applyToolbarVisibility() {
        // Callers can hide the toolbar by passing show_toolbar=false; if the extra is absent the
        // toolbar stays visible.
        boolean showToolbar = getIntent().getBooleanExtra("show_toolbar", true);
        toolbar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReceivedAd(BannerView banner) {
    }

    @Override
    public void onFailedToReceivedAd(BannerView bannerView, String reason) {
    }
}
