/*
 * Exercises the tabbed search page. openSearchPage stores the given words as the search history
 * JSON, opens SearchFragment in a CommonActivity and keeps that activity in page for intent
 * checks. tab finds a child fragment by class, and searchedWord consumes the next started intent,
 * checks it targets SearchListActivity and returns its word extra. The tests cover picking recent
 * and hot words, typed searches, and deleting or clearing the stored history.
 */
package com.veldania.zmall.ui.fragment.home;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import com.google.gson.Gson;
import com.veldania.zmall.ServerTest;
import com.veldania.zmall.api.AppConstants;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.CommonActivity;
import com.veldania.zmall.ui.activity.SearchListActivity;
import com.veldania.zmall.util.PrefsUtil;
import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchFragmentTest extends ServerTest {

    private CommonActivity page;

    private SearchFragment openSearchPage(String... history) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // History is written before the page starts, as a JSON array, so the recent tab lists
        // these words in the given order.
        PrefsUtil.put(from, AppConstants.SearchConstants.SEARCH_HISTORY_KEY, new Gson().toJson(asList(history)));
        CommonActivity.start(from, SearchFragment.class, false);
        page = Robolectric.buildActivity(CommonActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        return (SearchFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static <F extends Fragment> F tab(SearchFragment search, Class<F> cls) {
        // Only fragments already added to the child manager are searched; a missing tab fails with
        // AssertionError instead of returning null.
        for (Fragment fragment : search.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return cls.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + cls);
    }

    private String searchedWord() {
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("word");
    }

    @Test
    public void J21_recentAndHotSearchTabs() {
        SearchFragment search = openSearchPage("大米", "手机");
        assertEquals(View.GONE, page.findViewById(R.id.toolbar).getVisibility());

        ListView recent = tab(search, RecentSearchFragment.class).mRecentSearchList;
        // The recent list holds one row beyond the words, so its count minus one is the number of
        // stored words, two here.
        assertEquals(2, recent.getAdapter().getCount() - 1);
        // Position 1 is the second stored word, 手机.
        recent.performItemClick(null, 1, 1);
        assertEquals("手机", searchedWord());

        HotSearchFragment hot = tab(search, HotSearchFragment.class);
        waitFor(() -> hot.mHotSearchGird.getAdapter() != null);
        // The search box hint is expected to be 茶叶 once the hot words have loaded.
        assertEquals("茶叶", search.mEtSearch.getHint().toString());
        assertEquals(4, hot.mHotSearchGird.getAdapter().getCount());
        // Grid position 2 is the third hot word.
        hot.mHotSearchGird.performItemClick(null, 2, 2);
        assertEquals("连衣裙", searchedWord());

        search.mEtSearch.setText("花生油");
        search.mEtSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("花生油", searchedWord());
    }

    @Test
    public void recentWordsAreDeletedAndClearedInTheStoredHistory() {
        SearchFragment search = openSearchPage("大米", "手机", "茶叶");
        ListView recent = tab(search, RecentSearchFragment.class).mRecentSearchList;

        // Deleting row 1 removes 手机, and the remaining words are written back as JSON under
        // KEY_RECENT_WORDS.
        recent.getAdapter().getView(1, null, recent).findViewById(R.id.btn_delete).performClick();
        assertEquals("[\"大米\",\"茶叶\"]", PrefsUtil.getString(page, AppConstants.SearchConstants.KEY_RECENT_WORDS, ""));
        // After the deletion, position 1 holds 茶叶, which shows that the list shifted.
        recent.performItemClick(null, 1, 1);
        assertEquals("茶叶", searchedWord());

        // The clear button leaves only the extra row and stores an empty string, as the null
        // default in the check shows.
        recent.findViewById(R.id.imageButton).performClick();
        assertEquals(0, recent.getAdapter().getCount() - 1);
        assertEquals("", PrefsUtil.getString(page, AppConstants.SearchConstants.KEY_RECENT_WORDS, null));
    }
}
