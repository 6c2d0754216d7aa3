/*
 * Checks the feedback form reached from settings. Submitting through the toolbar menu needs both
 * the content and a contact, and a sent message ends up in the server's feedback array. The form
 * also counts the characters typed.
 */
package com.veldania.zmall.ui.fragment.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.Toolbar;
import com.google.gson.JsonObject;
import com.veldania.zmall.ServerTest;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.CommonActivity;
import com.veldania.zmall.ui.activity.SettingsActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FeedBackFragmentTest extends ServerTest {

    @Test
    public void J48_sendFeedbackNeedsBothFields() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.rl_setting_feedback).performClick();
        CommonActivity activity = Robolectric.buildActivity(CommonActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        FeedBackFragment feedback = (FeedBackFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);

        feedback.mEtContent.setText("希望增加夜间模式");
        // The counter follows the text: eight characters typed give 已输入8字.
        assertEquals("已输入8字", feedback.mTvNum.getText().toString());
        toolbar.getMenu().performIdentifierAction(R.id.action_menu, 0);
        // The menu action's toast appears only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("联系方式和反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(server.received("/api/feedback"));

        feedback.mEtPhone.setText("13800000001");
        toolbar.getMenu().performIdentifierAction(R.id.action_menu, 0);
        // With the phone filled in the request goes out; success clears the content field, and the
        // server stores content and contactWay.
        waitFor(() -> "提交成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", feedback.mEtContent.getText().toString());
        JsonObject kept = server.data.getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("希望增加夜间模式", kept.get("content").getAsString());
        assertEquals("13800000001", kept.get("contactWay").getAsString());
    }
}
