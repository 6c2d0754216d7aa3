/*
 * Main screen with five bottom tabs hosted by MyFragmentTabHost. onCreate runs the update check,
 * turns off the swipe-back gesture, builds the tabs and then selects the tab named in the intent.
 * onNewIntent repeats that selection so an existing instance can be pointed at another tab. Tab
 * clicks pass through shouldSwitchTab. For a logged-out user it blocks the cart tab, remembers the
 * current tab and opens login with request 1000. onActivityResult then lands on the cart for
 * result 2000, or goes back to the remembered tab otherwise. onDestroy closes the JuliConnect
 * connection.
 */
package com.veldania.zmall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;
import android.widget.TabWidget;

import butterknife.InjectView;

import com.veldania.juli.factory.JuliConnect;
import com.veldania.zmall.application.AppControler;
import com.veldania.zmall.callback.ActivityCallback;
import com.veldania.zmall.componet.TabIndicator;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.login.LoginActivity;
import com.veldania.zmall.ui.fragment.MyFragmentTabHost;
import com.veldania.zmall.ui.fragment.home.HomeFragment;
import com.veldania.zmall.ui.fragment.home.LylHotAndRecentSearchFragment;
import com.veldania.zmall.ui.fragment.home.MyFragment;
import com.veldania.zmall.ui.fragment.home.ShelfFragment;
import com.veldania.zmall.ui.fragment.home.ShoppingCartFragment;

/**
 * 主界面,主要功能有底部5个标签页显示和切换
 */
public class MainActivity extends BaseActivity implements TabHost.OnTabChangeListener, ActivityCallback,
        MyFragmentTabHost.TabSwitchListener {
    /**
     * Holds a tab position in addTab order: 0 home, 1 shelf, 2 search, 3 cart, 4 my.
     */
    public static final String TAB_INDEX_EXTRA = "TAB_INDEX_EXTRA";
    private static final String HOME_TAG = "HOME";
    @InjectView(android.R.id.tabhost)
    MyFragmentTabHost mTabHost;
    @InjectView(android.R.id.tabs)
    TabWidget mTabs;
    private android.support.v4.app.FragmentManager fragmentManager;
    /**
     * Written only in shouldSwitchTab just before login is opened, and read back in
     * onActivityResult when login ends without result 2000.
     */
    private String lastTabTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.umeng.update.UmengUpdateAgent.setDefault();
        // With false the update check also runs on mobile data, not only on Wi-Fi.
        com.umeng.update.UmengUpdateAgent.setUpdateOnlyWifi(false);
        com.umeng.update.UmengUpdateAgent.update(this);
        // 关闭侧滑主页面部分
        getSwipeBackLayout().setEnableGesture(false);
        setupTabs();
        handleIntent(getIntent());
    }

    private void setupTabs() {
        fragmentManager = getSupportFragmentManager();
        // setup must run before any addTab. The tab fragments are shown in R.id.main_content.
        mTabHost.setup(this, fragmentManager, R.id.main_content);
        // 去除tab下方的横条
        mTabHost.getTabWidget().setStripEnabled(false);
        mTabHost.setOnTabChangedListener(this);
        // Registers this activity as the tab host's TabSwitchListener so shouldSwitchTab is
        // consulted on tab clicks.
        mTabHost.setOnTabClickListener(this);
        mTabHost.getTabWidget().setDividerDrawable(null);

        // 0
        TabHost.TabSpec tab0 = mTabHost.newTabSpec(getString(R.string.tab_home));
        TabIndicator tabIndicator0 = new TabIndicator(this);
        tabIndicator0.setView(R.string.tab_home, R.drawable.tabitem_home_yuemall_img_sel, true);
        tab0.setIndicator(tabIndicator0);
        // 1
        TabHost.TabSpec tab1 = mTabHost.newTabSpec(getString(R.string.tab_shelf));
        TabIndicator tabIndicator1 = new TabIndicator(this);
        tabIndicator1.setView(R.string.tab_shelf, R.drawable.tabitem_home_shelf_img_sel, false);
        tab1.setIndicator(tabIndicator1);
        // 2
        TabHost.TabSpec tab2 = mTabHost.newTabSpec(getString(R.string.tab_search));
        TabIndicator tabIndicator2 = new TabIndicator(this);
        tabIndicator2.setView(R.string.tab_search, R.drawable.tabitem_home_seach_img_sel, false);
        tab2.setIndicator(tabIndicator2);
        // 3
        TabHost.TabSpec tab3 = mTabHost.newTabSpec(getString(R.string.tab_scart));
        TabIndicator tabIndicator3 = new TabIndicator(this);
        tabIndicator3.setView(R.string.tab_scart, R.drawable.tabitem_home_cart_img_sel, false);
        tab3.setIndicator(tabIndicator3);
        // 4
        TabHost.TabSpec tab4 = mTabHost.newTabSpec(getString(R.string.tab_my));
        TabIndicator tabIndicator4 = new TabIndicator(this);
        tabIndicator4.setView(R.string.tab_my, R.drawable.tabitem_home_my_img_sel, false);
        tab4.setIndicator(tabIndicator4);
        // One Bundle, holding key with value 1, is shared as the arguments of all five tab
        // fragments.
        Bundle bundle = new Bundle();
        bundle.putString("key", "1");
        mTabHost.addTab(tab0, HomeFragment.class, bundle);
        mTabHost.addTab(tab1, ShelfFragment.class, bundle);
        mTabHost.addTab(tab2, LylHotAndRecentSearchFragment.class, bundle);
        //没登录是进入登陆界面
        mTabHost.addTab(tab3, ShoppingCartFragment.class, bundle);
        mTabHost.addTab(tab4, MyFragment.class, bundle, true);
    }

    /**
     * Only the first vararg is used, and calling with none adds no extra, which means tab 0. For
     * example, start(ctx, 3) opens the cart tab. FLAG_ACTIVITY_NEW_TASK allows starting from a
     * context that is not an activity.
     */
    public static void start(Context context, int... tabIndex) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, MainActivity.class);
        if (tabIndex != null && tabIndex.length > 0) {
            intent.putExtra(TAB_INDEX_EXTRA, tabIndex[0]);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets a second start call on a running instance switch tabs, since the selection is done
        // here as well as in onCreate.
        handleIntent(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onTabChanged(String tag) {

    }

    @Override
    public boolean shouldSwitchTab(String tag) {
        // 若点击了购物车TAB先判断是否登录
        if (tag.equals(getString(R.string.tab_scart)) && !AppControler.getInstance().isLoggedIn(context)) {
            lastTabTag = mTabHost.getLastTabTag();
            LoginActivity.start(this, 1000);
            return false;
        }
        return true;
    }

    @Override
    public void selectTabByTag(String tag) {
        mTabHost.setCurrentTabByTag(tag);
    }

    @Override
    public void onTabIndexChanged(int index, int type) {
    }

    @Override
    public void selectTabByIndex(int index) {
        mTabHost.setCurrentTab(index);
    }

    @Override
    public void onCallback(Object o) {
    }

    private void handleIntent(Intent intent) {

        // A missing extra gives 0, the home tab.
        int tabIndex = intent.getIntExtra(TAB_INDEX_EXTRA, 0);
        selectTabByIndex(tabIndex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1000) {
            // 2000 moves to the cart. Any other result code restores the tab saved in lastTabTag.
            if (resultCode == 2000) {
                mTabHost.setCurrentTabByTag(getString(R.string.tab_scart));
            } else {
                mTabHost.setCurrentTabByTag(lastTabTag);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the JuliConnect connection when this screen is destroyed.
        JuliConnect.getInstance().disConnectJuli();
    }

}
