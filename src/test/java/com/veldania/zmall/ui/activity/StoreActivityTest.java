/*
 * Exercises the store screen on top of the bridge test base. It opens a shop from a plain activity
 * and reads its name and goods grid. It toggles the favourite button, which goes to login when no
 * user is set, and follows the grid's more-goods cell and goods cells to the goods list and the
 * goods web page. Favourite state is checked both on the button's selected flag and in the fake
 * server's user data through isFavorite. openStore sets the inherited current field to the
 * launching activity before next picks up the started StoreActivity.
 */
package com.veldania.zmall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import com.google.gson.JsonPrimitive;
import com.veldania.zmall.BridgeTest;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.application.AppControler;
import com.veldania.zmall.bean.Goods;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.fragment.BasePageListFragment;
import com.veldania.zmall.ui.activity.login.LoginActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

public class StoreActivityTest extends BridgeTest {

    private StoreActivity openStore(int shopId) {
        // As on a phone: in non-touch mode the grid would select its header row, and the
        // favourite button with it.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        // A bare Activity serves as the launcher, and launchForShop starts the store from it.
        current = Robolectric.buildActivity(Activity.class).setup().get();
        StoreActivity.launchForShop(current, shopId);
        StoreActivity store = next(StoreActivity.class);
        // A non-null shareLayout is taken as the sign that the store screen is ready; every caller
        // reads shareLayout right after this returns.
        waitFor(() -> store.shareLayout != null);
        return store;
    }

    private boolean isFavorite(int shopId) {
        // Looks in the first user of the fake server's data for the shop id in its favoriteShops
        // array; JsonPrimitive equality compares numbers by value, so the int 1 matches a stored
        // 1.
        return server.data.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("favoriteShops")
                .contains(new JsonPrimitive(shopId));
    }

    @Test
    public void J25_openAFavouriteStoreAndRemoveIt() {
        loginAs("alice");
        StoreActivity store = openStore(1);

        assertEquals("西湖茶行", store.storeName.getText().toString());
        assertEquals("东北大米 5kg", ((Goods) store.mGvGoods.getAdapter().getItem(2)).getGd_name());
        assertEquals(View.VISIBLE, store.customLayout.getVisibility());
        // Shop 1 is already a favourite of the logged-in user, shown by the selected favourite
        // button and the visible custom layout.
        assertTrue(store.shareLayout.isSelected());

        store.shareLayout.performClick();
        // The button state changes only after the server answers, so the test waits for the
        // deselection before checking the toast and the server data.
        waitFor(() -> !store.shareLayout.isSelected());
        assertEquals("移除收藏夹成功", ShadowToast.getTextOfLatestToast());
        assertFalse(isFavorite(1));
    }

    @Test
    public void J25_favouriteAStoreThatIsNotOne() {
        loginAs("alice");
        StoreActivity store = openStore(2);
        assertFalse(store.shareLayout.isSelected());
        assertEquals(View.GONE, store.customLayout.getVisibility());

        store.shareLayout.performClick();
        waitFor(() -> store.shareLayout.isSelected());
        assertEquals("添加收藏成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(isFavorite(2));
        // Reopening shop 2 builds a new store screen, so its selected button shows that the server
        // kept the favourite.
        assertTrue(openStore(2).shareLayout.isSelected());
    }

    @Test
    public void loggedOutFavouriteTapOpensLogin() {
        StoreActivity store = openStore(1);
        assertFalse(store.shareLayout.isSelected());

        store.shareLayout.performClick();

        next(LoginActivity.class);
        // No request containing /favorite/ may reach the server when the tap turns into a login.
        assertFalse(server.received("/favorite/"));
    }

    /** Logged out on a page opened from the store, then back at the store. */
    @Test
    public void loggedOutElsewhereTheStoresFavouriteTapOpensLogin() {
        loginAs("alice");
        // The store is built directly with the shop id extra, paused and stopped, the user info
        // cleared, and then brought back through restart, start and resume. The tap must therefore
        // notice a logout that happened while the store was in the background.
        ActivityController<StoreActivity> store = Robolectric.buildActivity(StoreActivity.class,
                new Intent().putExtra(StoreActivity.shopIdKey, 1)).setup();
        waitFor(() -> store.get().shareLayout != null);
        store.pause().stop();
        AppControler.getInstance().clearUserInfo();
        store.restart().start().resume();

        // current is pointed at the rebuilt store so that next looks for the login start there.
        current = store.get();
        store.get().shareLayout.performClick();
        next(LoginActivity.class);
    }

    @Test
    public void aStoreThatDoesNotExistShowsTheServersMessage() {
        // A store page asks the bridge for shop 9, which the test treats as missing; the store
        // screen must show the server's message as a toast.
        openPage(ApiUrls.HOST + "/ptmall/demoshop/m/index").redirectShop(9);
        next(StoreActivity.class);
        waitFor(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void J26_moreGoodsOfTheStoreListsOnlyItsGoods() {
        // Each shop's more-goods list must hold only that shop's goods ids, in this order.
        assertEquals(Arrays.asList("101", "102", "103", "104", "105", "121", "122"), moreGoods(1, "西湖茶行"));
        assertEquals(Arrays.asList("106", "107", "31", "32"), moreGoods(2, "数码小铺"));
    }

    @Test
    public void J26_recreatedGoodsListIsShownOnce() {
        CommodityListActivity list = Robolectric.buildActivity(CommodityListActivity.class,
                new Intent().putExtra("shopId", 1).putExtra("shopName", "西湖茶行")).setup().recreate().get();
        assertEquals(1, list.getSupportFragmentManager().getFragments().size());
    }

    private List<String> moreGoods(int shopId, String shopName) {
        StoreActivity store = openStore(shopId);
        ListAdapter cells = store.mGvGoods.getAdapter();
        // The more-goods button sits in the second-to-last grid cell, so that cell's view is
        // inflated through the adapter and its button clicked; in a grid of 10 cells this is
        // position 8.
        cells.getView(cells.getCount() - 2, null, store.mGvGoods).findViewById(R.id.btn_store_more).performClick();

        CommodityListActivity list = next(CommodityListActivity.class);
        assertEquals(shopName, list.getIntent().getStringExtra("shopName"));
        BasePageListFragment<?> goods = (BasePageListFragment<?>) list.getSupportFragmentManager()
                .findFragmentById(R.id.fl_list);
        // The fragment's items are read only once the list is non-empty, and each is cast to Goods
        // for its id.
        waitFor(() -> !goods.items.isEmpty());
        List<String> ids = new ArrayList<>();
        for (Object item : goods.items) {
            ids.add(((Goods) item).getGd_id());
        }
        return ids;
    }

    @Test
    public void J28_goodsOfTheStoreOpensItsPageWithTheShareIcon() {
        StoreActivity store = openStore(2);

        // Clicking grid position 3 of shop 2 must open the web page for goods 107, with the share
        // icon as its menu icon and the back button shown.
        store.mGvGoods.performItemClick(null, 3, 0);

        WebViewActivity page = next(WebViewActivity.class);
        assertEquals(String.format(ApiUrls.GOODS_DETAIL_URL, "107"), loadedUrl(page.getWindow().getDecorView()));
        assertEquals(R.drawable.icon_share, page.getIntent().getIntExtra(WebViewActivity.MENU_ICON_KEY, 0));
        assertEquals(View.VISIBLE, page.mBtnBack.getVisibility());
    }
}
