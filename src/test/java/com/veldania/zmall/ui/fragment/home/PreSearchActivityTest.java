/*
 * Checks that the standalone pre-search screen has no up arrow, and that pressing Enter with
 * nothing typed searches the suggested hint word.
 */
package com.veldania.zmall.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.widget.EditText;
import com.veldania.zmall.ServerTest;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.SearchListActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PreSearchActivityTest extends ServerTest {

    @Test
    public void J24_preSearchScreenSearchesTheSuggestedWord() {
        PreSearchActivity screen = Robolectric.buildActivity(PreSearchActivity.class).setup().get();
        // Masking the display options with DISPLAY_HOME_AS_UP gives 0 only when the up arrow is
        // off.
        assertEquals(0, screen.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);

        EditText box = screen.findViewById(R.id.search);
        // Waiting on the hint text itself ensures Enter is pressed only after 茶叶 is in place,
        // since that hint is what the search must use.
        waitFor(() -> "茶叶".equals(String.valueOf(box.getHint())));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("茶叶", search.getStringExtra("word"));
    }
}
