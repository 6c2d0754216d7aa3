/*
 * Checks the pre-search screen, whose single recycler list mixes hot words and stored history,
 * with section headers and a clear row. A history entry is put in preferences before the activity
 * starts. rows turns the adapter into a list of texts, and tap scrolls a row into view before
 * clicking it. Clicking a history word starts SearchListActivity with that word, and clicking the
 * clear row removes the history rows and empties the stored value.
 */
package com.veldania.zmall.ui.fragment.home;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.google.gson.Gson;
import com.veldania.zmall.ServerTest;
import com.veldania.zmall.adapter.SearchHistoryAdapter;
import com.veldania.zmall.api.AppConstants;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.SearchListActivity;
import com.veldania.zmall.util.PrefsUtil;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HotAndRecentSearchFragmentTest extends ServerTest {

    /**
     * Reads every row's text, headers and the clear row included, so the list can be compared with
     * the full expected layout.
     */
    private static List<String> rows(HotAndRecentSearchFragment fragment) {
        SearchHistoryAdapter adapter = (SearchHistoryAdapter) fragment.recentSearchList.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            rows.add(adapter.getItemText(i));
        }
        return rows;
    }

    /** Scrolls to the row and taps it once the list has laid it out (on the next frame). */
    private static void tap(HotAndRecentSearchFragment fragment, int position) {
        fragment.recentSearchList.scrollToPosition(position);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out yet,
        // which is why the looper is idled first.
        fragment.recentSearchList.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void J22_hotWordsAndHistoryInOneList() {
        // History is stored as a JSON array under SEARCH_HISTORY_KEY and must be written before
        // the activity is built, so the fragment finds it when it starts.
        PrefsUtil.put(RuntimeEnvironment.getApplication(), AppConstants.SearchConstants.SEARCH_HISTORY_KEY,
                new Gson().toJson(asList("花生油")));
        PreSearchActivity screen = Robolectric.buildActivity(PreSearchActivity.class).setup().get();
        HotAndRecentSearchFragment fragment = (HotAndRecentSearchFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_hot_and_recent);
        waitFor(() -> fragment.recentSearchList.getAdapter() != null);
        // Expected layout: a header, four hot words, a header, the one seeded word, then the clear
        // row, so position 6 is the seeded word and position 7 the clear row.
        assertEquals(asList("热门搜索", "手机", "茶叶", "连衣裙", "大米", "搜索历史", "花生油", "清除搜索历史"), rows(fragment));

        tap(fragment, 6);
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("花生油", search.getStringExtra("word"));

        tap(fragment, 7);
        assertEquals(asList("热门搜索", "手机", "茶叶", "连衣裙", "大米", "搜索历史", "清除搜索历史"), rows(fragment));
        // The cleared value is read under RECENT_SEARCH_KEY and must be an empty string, not the
        // null default.
        assertEquals("", PrefsUtil.getString(screen, AppConstants.SearchConstants.RECENT_SEARCH_KEY, null));
    }
}
