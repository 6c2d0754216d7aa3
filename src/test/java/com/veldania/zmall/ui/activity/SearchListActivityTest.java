/*
 * Opens SearchListActivity from a plain Activity through startByWord or startByShelfId, waits
 * until the swipe spinner stops, and reads goods names from the commodity fragment's adapter.
 * Filters are changed in the right-hand drawer: toggleDrawer clicks the filter button and steps
 * the slide, and choose clicks a child in the expandable filter list. Each filter test closes the
 * drawer and then waits for the list to reload. Requests are checked against the server's log of
 * method, host, path and query, and the history is read from the preference under
 * SEARCH_HISTORY_KEY.
 */
package com.veldania.zmall.ui.activity;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import com.google.gson.Gson;
import com.veldania.zmall.ServerTest;
import com.veldania.zmall.adapter.BaseListAdapter;
import com.veldania.zmall.api.AppConstants;
import com.veldania.zmall.bean.Filter;
import com.veldania.zmall.bean.FilterItem;
import com.veldania.zmall.bean.Goods;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.util.PrefsUtil;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchListActivityTest extends ServerTest {

    /**
     * This is compared with the server log as the value after word=, so it must match the
     * request's encoded form exactly.
     */
    private static final String TEA = "%E8%8C%B6%E5%8F%B6";

    private SearchListActivity open(Consumer<Activity> start) {
        // The plain Activity is only the context the start helper is called on; its next started
        // intent is the one SearchListActivity is built from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        SearchListActivity activity = Robolectric.buildActivity(SearchListActivity.class, intent).setup().get();
        waitForList(activity);
        return activity;
    }

    private static void waitForList(SearchListActivity activity) {
        // The list counts as loaded once the refresh spinner stops; waitFor runs the main looper
        // meanwhile and fails after 30 seconds.
        waitFor(() -> !((SwipeRefreshLayout) activity.findViewById(R.id.swipe_view)).isRefreshing());
    }

    private static List<String> shown(SearchListActivity activity) {
        // Reading the adapter rather than the views gives every loaded item in adapter order,
        // whether drawn or not.
        BaseListAdapter adapter = activity.commodityFragment.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((Goods) adapter.getItem(i)).getGd_name());
        }
        return names;
    }

    /** The list's filter bar opens or closes the drawer; Robolectric draws no frames, so the slide is run here. */
    private static void toggleDrawer(SearchListActivity activity) {
        activity.findViewById(R.id.btn_filter).performClick();
        // Sixty steps of 16 ms move the clock 960 ms, and computeScroll after each step advances
        // the drawer's scroll.
        for (int i = 0; i < 60; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.mDrawerLayout.computeScroll();
        }
    }

    private static void choose(SearchListActivity activity, int group, int child) {
        ExpandableListView filters = activity.mLvExpandview;
        // Expanding first gives the group's children flat positions. getFlatListPosition turns the
        // packed (group, child) pair into the index performItemClick takes, so choose(list, 1, 2)
        // picks the third price option, "500元以上".
        filters.expandGroup(group);
        filters.performItemClick(null,
                filters.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
    }

    private static List<String> options(Filter filter) {
        List<String> names = new ArrayList<>();
        for (FilterItem item : filter.getFilterItems()) {
            // A trailing "*" marks the selected option, so one expected list states both the names
            // and the choice.
            names.add(item.getAttr_val_name() + (item.isSelected() ? "*" : ""));
        }
        return names;
    }

    private static String history(Activity activity) {
        // Returns the empty string when nothing is stored, which is the value the empty-word test
        // expects.
        return PrefsUtil.getString(activity, AppConstants.SearchConstants.SEARCH_HISTORY_KEY, "");
    }

    @Test
    public void J20_searchByWordAndNarrowInTheDrawer() {
        SearchListActivity list = open(from -> SearchListActivity.startByWord(from, "茶叶"));
        assertEquals(asList("西湖龙井茶叶 250g", "普洱茶叶饼 357g"), shown(list));
        assertTrue(server.received("word=" + TEA));
        assertEquals("[\"茶叶\"]", history(list));

        toggleDrawer(list);
        assertTrue(list.mDrawerLayout.isDrawerOpen(Gravity.RIGHT));
        // Group 1 holds the price options, and the first is selected before anything is chosen.
        assertEquals(asList("全部*", "100-500元", "500元以上"), options(list.filters.get(1)));
        choose(list, 1, 2);
        toggleDrawer(list);
        waitForList(list);

        assertEquals(asList("普洱茶叶饼 357g"), shown(list));
        // The brackets and quotes of the JSON price list appear percent-encoded in the logged
        // query.
        assertTrue(server.received("price=%5B%22500-%22%5D"));
    }

    @Test
    public void J20_aNewWordIsSearchedWithTheFiltersTheDrawerThenShows() {
        SearchListActivity list = open(from -> SearchListActivity.startByWord(from, ""));
        toggleDrawer(list);
        choose(list, 1, 1);
        toggleDrawer(list);
        waitForList(list);
        assertTrue(server.received("price=%5B%220-100%22%5D"));

        list.mSearch.setText("茶");
        list.mSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitForList(list);
        // After the new word, group 1 again lists four price options with the first selected.
        assertEquals(asList("全部*", "100元以下", "100-500元", "500元以上"), options(list.filters.get(1)));
        assertEquals(asList("西湖龙井茶叶 250g", "普洱茶叶饼 357g", "安吉白茶"), shown(list));
    }

    @Test
    public void filterGroupsExpandWhileANewWordIsSearched() {
        SearchListActivity list = open(from -> SearchListActivity.startByWord(from, "茶叶"));
        list.mSearch.setText("大米");
        list.mSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The new word's search is still loading at this point; expanding group 0 must leave group
        // 1 collapsed.
        list.mLvExpandview.expandGroup(1);
        list.mLvExpandview.expandGroup(0);
        assertFalse(list.mLvExpandview.isGroupExpanded(1));
        waitForList(list);
    }

    @Test
    public void recreatedSearchShowsOneGoodsList() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SearchListActivity.startByWord(from, "茶叶");
        // recreate() puts the activity through a configuration change before get(). The asserts
        // then require exactly one fragment, the one commodityFragment refers to.
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().recreate().get();
        assertEquals(1, list.getSupportFragmentManager().getFragments().size());
        assertSame(list.getSupportFragmentManager().findFragmentById(R.id.fl_list), list.commodityFragment);
    }

    @Test
    public void J20_searchAShelf() {
        SearchListActivity list = open(from -> SearchListActivity.startByShelfId(from, 11));
        assertEquals(asList("东北大米 5kg", "五常稻花香大米 10kg", "花生油 5L"), shown(list));
        assertTrue(server.received("shelfId=11"));
    }

    @Test
    public void emptyWordFindsAllGoodsAndIsNotKeptInTheHistory() {
        SearchListActivity list = open(from -> SearchListActivity.startByWord(from, ""));
        // The expected size is capped at ten, so with fewer goods in the data file every one of
        // them must be listed.
        assertEquals(Math.min(10, server.data.getAsJsonArray("goods").size()), shown(list).size());
        assertEquals("", history(list));
    }

    @Test
    public void inStockFilterThatMatchesNothingShowsNoData() {
        SearchListActivity list = open(from -> SearchListActivity.startByWord(from, "普洱"));
        assertEquals(1, shown(list).size());

        toggleDrawer(list);
        ((CheckBox) list.findViewById(R.id.cb_select)).performClick();
        toggleDrawer(list);
        waitForList(list);

        assertTrue(server.received("inStock=1"));
        assertEquals(0, shown(list).size());
        // With no results, the fragment's mPbHelper view is shown and the load-more view is
        // hidden.
        assertEquals(View.VISIBLE, list.commodityFragment.mPbHelper.getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.loadmore_lv).getVisibility());
    }

    @Test
    public void categoryChoiceReloadsTheFiltersAndGoesIntoTheParams() {
        SearchListActivity list = open(from -> SearchListActivity.startByWord(from, ""));
        toggleDrawer(list);
        assertEquals(asList("全部*", "大米", "食用油", "茶叶", "智能手机"), options(list.filters.get(0)));

        choose(list, 0, 3);
        // Picking option 3 requests fresh filters with attrValId=121, the same id that appears
        // below as the category param.
        waitFor(() -> server.received("GET mall.example/api/search/filters?shelfId=0&word=&attrValId=121"));
        waitFor(() -> list.filters.get(0).getFilterItems().get(3).isSelected());
        assertEquals(asList("全部", "大米", "食用油", "茶叶*", "智能手机"), options(list.filters.get(0)));
        assertEquals(asList("全部*", "100元以下", "100-500元", "500元以上"), options(list.filters.get(1)));

        // The values are strings: inStock is "0" while unchecked, and category and price are JSON
        // arrays. With price still on its first option, price is ["0-"].
        Map params = list.buildFilterParams();
        assertEquals("0", params.get("inStock"));
        assertEquals("[121]", params.get("category"));
        assertEquals("[\"0-\"]", params.get("price"));

        toggleDrawer(list);
        waitForList(list);
        assertEquals(asList("西湖龙井茶叶 250g", "普洱茶叶饼 357g", "西湖龙井", "安吉白茶"), shown(list));
    }

    @Test
    public void historyKeepsNineWordsNewestFirst() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PrefsUtil.put(from, AppConstants.SearchConstants.SEARCH_HISTORY_KEY,
                new Gson().toJson(asList("w1", "w2", "w3", "w4", "w5", "w6", "w7", "w8", "茶叶")));
        SearchListActivity list = open(start -> SearchListActivity.startByWord(start, "茶叶"));
        // Nine stored words end with 茶叶; searching it again moves it to the front instead of
        // adding a copy, so nine words remain.
        assertEquals("[\"茶叶\",\"w1\",\"w2\",\"w3\",\"w4\",\"w5\",\"w6\",\"w7\",\"w8\"]", history(list));

        list.mSearch.setText("大米");
        list.mSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitForList(list);
        assertEquals(asList("东北大米 5kg", "五常稻花香大米 10kg"), shown(list));
        // A new word pushes out the oldest, w8, keeping nine words with the newest first.
        assertEquals("[\"大米\",\"茶叶\",\"w1\",\"w2\",\"w3\",\"w4\",\"w5\",\"w6\",\"w7\"]", history(list));
    }

    @Test
    public void toolbarIconSwitchesBetweenListAndBigPictures() {
        SearchListActivity list = open(from -> SearchListActivity.startByWord(from, "手机"));
        // Each press of the toolbar's action_menu flips the first item's view type between 0 and
        // 1, and a second press brings it back.
        assertEquals(0, list.commodityFragment.getAdapter().getItemViewType(0));
        list.toolbar.getMenu().performIdentifierAction(R.id.action_menu, 0);
        assertEquals(1, list.commodityFragment.getAdapter().getItemViewType(0));
        list.toolbar.getMenu().performIdentifierAction(R.id.action_menu, 0);
        assertEquals(0, list.commodityFragment.getAdapter().getItemViewType(0));
    }
}
