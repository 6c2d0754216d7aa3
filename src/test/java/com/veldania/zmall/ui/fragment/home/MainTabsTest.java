/*
 * Opens MainActivity on each bottom tab and checks what the tab loads and where its main action
 * leads. openTab starts the activity with the tab index extra, drains the main looper and returns
 * the fragment registered under the current tab's tag, cast to whatever type the caller assigns.
 * main is replaced on every call and is the activity whose started intents the later checks read.
 */
package com.veldania.zmall.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import com.veldania.zmall.ServerTest;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.MainActivity;
import com.veldania.zmall.ui.activity.SearchListActivity;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MainTabsTest extends ServerTest {

    private MainActivity main;

    /**
     * The unchecked cast relies on the caller naming the fragment type that belongs to the index;
     * a wrong type fails with ClassCastException at the assignment.
     */
    @SuppressWarnings("unchecked")
    private <F extends Fragment> F openTab(int index) {
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.TAB_INDEX_EXTRA, index)).setup().get();
        // Idling lets the tab fragment attach, so findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        return (F) main.getSupportFragmentManager().findFragmentByTag(((android.widget.TabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag());
    }

    @Test
    public void J04_homeTabShowsTheHomePageAndReloadsOnPull() {
        HomeFragment home = openTab(0);
        assertEquals(ApiUrls.HOME_URL, shadowOf(home.mWebview).getLastLoadedUrl());

        // The refresh listener is built around the fragment and called directly, with no pull
        // gesture; the 500 ms idle lets delayed main-thread work run before reloads are counted.
        new HomeRefreshListener(home).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Exactly one reload is expected per refresh.
        assertEquals(1, shadowOf(home.mWebview).getReloadInvocations());
    }

    @Test
    public void J05_shelfTabShowsCategoriesAndTheFirstOnesSections() {
        ShelfFragment shelf = openTab(1);
        waitFor(() -> shelf.mGridView.getAdapter() != null);

        // Two shelf categories are expected; the grid item at position 3 must carry shelf id 111
        // as the int extra shelfId, whose default of 0 would show it missing.
        assertEquals(2, shelf.shelfCateListAdapter.getCount());
        shelf.mGridView.performItemClick(null, 3, 0);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(111, search.getIntExtra("shelfId", 0));
    }

    @Test
    public void J06_searchTabShowsHotWordsAndSearchesTheHintOnEnter() {
        LylHotAndRecentSearchFragment search = openTab(2);
        waitFor(() -> search.mHotSearchGird.getAdapter() != null);
        // Four hot words, with 茶叶 as the hint; pressing Enter with nothing typed is expected to
        // search that hint word.
        assertEquals(4, search.mHotSearchGird.getAdapter().getCount());
        assertEquals("茶叶", search.mEtSearch.getHint().toString());

        search.mEtSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("茶叶", started.getStringExtra("word"));
    }

    @Test
    public void J07_cartTabLoadsTheCartPageForALoggedInUser() {
        loginAs("alice");
        ShoppingCartFragment cart = openTab(3);
        // The cart page needs a logged-in user, hence loginAs before the tab is opened.
        assertEquals(ApiUrls.SHOPPING_CART, shadowOf(cart.mWebview).getLastLoadedUrl());

        ((android.support.v7.widget.Toolbar) cart.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_menu, 0);

        // The toolbar menu action must call the page's deleteItem script through the web view, so
        // that call becomes the last loaded URL.
        assertEquals("javascript:deleteItem()", shadowOf(cart.mWebview).getLastLoadedUrl());
    }

    @Test
    public void J08_myTabShowsTheUserBalanceBadgesAndMallInfo() {
        loginAs("alice");
        MyFragment my = openTab(4);
        // The test waits for both the pay badge and the customer-service phone before reading any
        // field. The balance in mTvZsb is awaited separately below, as it may fill later.
        waitFor(() -> my.mTvPayNum.getVisibility() == View.VISIBLE && my.mTvKFPhone.getText().length() > 0);

        assertEquals("爱丽丝", my.mTvNickName.getText().toString());
        assertEquals("2", my.mTvPayNum.getText().toString());
        assertEquals("1", my.mTvReceiveNum.getText().toString());
        assertEquals("欢迎来到示例商城", my.mall_name.getText().toString());
        assertEquals("400-123-4567", my.kefuPhone);
        waitFor(() -> my.mTvZsb.getText().toString().equals("320"));
    }

    @Test
    public void J08_loggedOutMyTabOffersLoginAndHidesBadges() {
        // Without loginAs the tab shows the login button and hides the badge, and an entry that
        // needs an account, such as wait-pay, starts LoginActivity.
        MyFragment my = openTab(4);

        assertEquals("登录", my.mBtnLogin.getText().toString());
        assertEquals(View.GONE, my.mTvPayNum.getVisibility());
        my.mRlWaitPay.performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));
    }
}
