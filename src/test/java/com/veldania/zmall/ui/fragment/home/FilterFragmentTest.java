/*
 * Checks the filter screen opened in a CommonActivity: one list shows shelves and another shows
 * the selected shelf's items, which reload when a different shelf is tapped. names reads each
 * row's shelf name so whole lists can be compared in order.
 */
package com.veldania.zmall.ui.fragment.home;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import com.veldania.zmall.ServerTest;
import com.veldania.zmall.adapter.ShelfCateListAdapter;
import com.veldania.zmall.bean.Shelf;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.CommonActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

public class FilterFragmentTest extends ServerTest {

    /**
     * Both adapters hold Shelf rows, so this one helper serves for the category list and the item
     * list.
     */
    private static List<String> names(ShelfCateListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((Shelf) adapter.getItem(i)).getShelf_name());
        }
        return names;
    }

    @Test
    public void J23_shelvesAndTheirFilterItems() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // start only records an intent on from; building CommonActivity from that intent is what
        // creates the fragment in R.id.container.
        CommonActivity.start(from, "筛选", FilterFragment.class);
        CommonActivity page = Robolectric.buildActivity(CommonActivity.class, shadowOf(from).getNextStartedActivity())
                .setup().get();
        FilterFragment filter = (FilterFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);

        waitFor(() -> filter.itemListAdapter.getCount() > 0);
        assertEquals(asList("食品", "数码"), names(filter.cateListAdapter));
        assertEquals(asList("大米", "食用油", "茶叶"), names(filter.itemListAdapter));
        // The loading row must be hidden once the items have arrived.
        assertEquals(View.GONE, filter.mLlLoading.getVisibility());

        ListView shelves = page.findViewById(R.id.lv_filter_cate);
        // Position 1 selects the second shelf; its item list must shrink to a single entry, and
        // the loading row must be hidden again.
        shelves.performItemClick(null, 1, 1);
        waitFor(() -> filter.itemListAdapter.getCount() == 1);
        assertEquals(asList("智能手机"), names(filter.itemListAdapter));
        assertEquals(View.GONE, filter.mLlLoading.getVisibility());
    }
}
