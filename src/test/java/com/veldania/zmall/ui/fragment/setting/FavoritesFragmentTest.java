/*
 * Tests the favourites screen as alice against the test server. The screen has a goods tab and a
 * store tab, each a paged list held by FavoritesFragment's child fragment manager under the tags
 * "goods" and "store". Rows are removed through the long-press menu, and each removal is checked
 * in the first user's arrays in the server data. Other tests cover a goods removal while both tab
 * fragments are attached, a recreated screen, and the page bridge's favourites link, which needs a
 * login.
 */
package com.veldania.zmall.ui.fragment.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.widget.ListView;
import com.veldania.zmall.ServerTest;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.componet.CustomWebView;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.CommonActivity;
import com.veldania.zmall.ui.activity.MainActivity;
import com.veldania.zmall.ui.activity.WebViewActivity;
import com.veldania.zmall.ui.activity.login.LoginActivity;
import com.veldania.zmall.ui.fragment.BasePageListFragment;
import com.veldania.zmall.ui.view.webview.JavascriptInterfaceImpl;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class FavoritesFragmentTest extends ServerTest {

    private int favourites(String field) {
        // Counts the entries of the named array on the first user in the server's users list.
        return server.data.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray(field).size();
    }

    private ListView loadedList(BasePageListFragment<?> list, int rows) {
        // The adapter can still be null before the first load, so it is checked before counting.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return (ListView) list.getView().findViewById(R.id.loadmore_lv);
    }

    /** Long press on the row, then 删除 in the context menu. */
    private void remove(ListView list, int position) {
        list.getChildAt(position).performLongClick();
        // The long press shows the context menu as an AlertDialog, and item 0 is the remove entry.
        AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(menu).clickOnItem(0);
    }

    @Test
    public void J46_favouriteGoodsAndStoresListOpenAndRemove() {
        loginAs("alice");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.TAB_INDEX_EXTRA, 4)).setup().get();
        // Lets the My tab finish its posted work before its entry is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.my_collection).performClick();
        CommonActivity activity = Robolectric.buildActivity(CommonActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        FragmentTabHost tabs = (FragmentTabHost) activity.findViewById(android.R.id.tabhost);
        FavoritesFragment favorites = (FavoritesFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container);

        MyFavGoodsFragment goods = (MyFavGoodsFragment) favorites.getChildFragmentManager().findFragmentByTag("goods");
        ListView goodsList = loadedList(goods, 2);
        // Position 1, id 1: the second row opens goods 121's detail page.
        goodsList.performItemClick(goodsList.getChildAt(1), 1, 1);
        assertEquals(String.format(ApiUrls.GOODS_DETAIL, "121"),
                shadowOf(activity).getNextStartedActivity().getStringExtra(WebViewActivity.URL_KEY));
        remove(goodsList, 0);
        // Removal is asynchronous; both the list and the server drop from 2 to 1.
        waitFor(() -> goods.getAdapter().getCount() == 1);
        assertEquals(1, favourites("favoriteGoods"));

        // Switching to tab 1 creates the store fragment, which can be found by its tag once the
        // looper has run.
        tabs.setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        MyFavStoreFragment stores = (MyFavStoreFragment) favorites.getChildFragmentManager().findFragmentByTag("store");
        remove(loadedList(stores, 1), 0);
        waitFor(() -> stores.getAdapter().getCount() == 0);
        assertEquals(0, favourites("favoriteShops"));
    }

    /** With both lists attached, 移除 in the goods list's menu removes that goods, and no store. */
    @Test
    public void removingAGoodsLeavesTheStoresAlone() {
        loginAs("alice");
        FavoritesFragment favorites = (FavoritesFragment) openFavorites().get().getSupportFragmentManager()
                .findFragmentById(R.id.container);
        MyFavGoodsFragment goods = (MyFavGoodsFragment) favorites.getChildFragmentManager().findFragmentByTag("goods");
        loadedList(goods, 2);
        ((FragmentTabHost) favorites.getView().findViewById(android.R.id.tabhost)).setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        loadedList((MyFavStoreFragment) favorites.getChildFragmentManager().findFragmentByTag("store"), 1);
        // FragmentTabHost detaches the goods fragment when the store tab is shown; attaching it
        // again with commitNow leaves both lists attached at once.
        favorites.getChildFragmentManager().beginTransaction().attach(goods).commitNow();

        // Waits for the reattached goods list to show its two rows again before removing row 0.
        remove(loadedList(goods, 2), 0);
        // Waits until the remove request reaches the server, then idles so its response is
        // handled.
        waitForRequest("/remove");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, favourites("favoriteGoods"));
        // One goods is left of two, and the single store is untouched.
        assertEquals(1, favourites("favoriteShops"));
    }

    /** A recreated screen (after a rotation) shows the restored page once. */
    @Test
    public void recreatedFavouritesPageIsShownOnce() {
        loginAs("alice");
        // recreate rebuilds the activity as a rotation would; exactly one fragment in the
        // top-level manager means the page was not added twice.
        CommonActivity activity = openFavorites().recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    private ActivityController<CommonActivity> openFavorites() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CommonActivity.start(from, "我的收藏", FavoritesFragment.class);
        // Returns the controller rather than the activity, so a test can still recreate it.
        return Robolectric.buildActivity(CommonActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    }

    /** A page's favourite-goods link opens the goods list, after a login. */
    @Test
    public void favouriteGoodsLinkOfAPageNeedsLogin() {
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra(WebViewActivity.URL_KEY, ApiUrls.HOST + "/ptmall/demoshop/m/user")).setup().get();
        // Takes the bridge object registered on the page's WebView under JS_BRIDGE_NAME, so the
        // calls below arrive where the page's script would send them.
        JavascriptInterfaceImpl bridge = (JavascriptInterfaceImpl) shadowOf((CustomWebView) page.findViewById(R.id.webview))
                .getJavascriptInterface(CustomWebView.JS_BRIDGE_NAME);

        bridge.redirectFavoriteGoodsList();
        // Without a login the link starts LoginActivity instead of the list.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        loginAs("alice");
        bridge.redirectFavoriteGoodsList();
        // After the login the same call starts a screen whose "clas" extra is MyFavGoodsFragment.
        assertEquals(MyFavGoodsFragment.class, shadowOf(page).getNextStartedActivity().getSerializableExtra("clas"));
    }
}
