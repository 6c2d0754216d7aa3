/*
 * Drives alice's unpaid-orders list under Robolectric against the test server, where she has two
 * unpaid orders. Each test ticks rows or the select-all box and checks the footer total, or checks
 * which pay page gets started. Setup opens the list through CommonActivity the way another screen
 * would, then waits for both rows. Rows are always re-read through row(), because a tick rebuilds
 * the row views. Paying two orders first triggers a checkUnion request and a merge dialog; paying
 * one order goes straight to its page.
 */
package com.veldania.zmall.ui.fragment.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import com.veldania.zmall.ServerTest;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.CommonActivity;
import com.veldania.zmall.ui.activity.WebViewActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class WaitPayFragmentTest extends ServerTest {

    private CommonActivity screen;
    private WaitPayFragment fragment;
    private ListView list;

    /** Opens the list as the My tab's "待付款" entry does and waits for the user's unpaid orders. */
    @Before
    public void openWaitPayList() {
        loginAs("alice");
        Activity my = Robolectric.buildActivity(Activity.class).setup().get();
        CommonActivity.start(my, "待付款订单", WaitPayFragment.class);
        // start only records the intent on the launching activity's shadow; building
        // CommonActivity from that intent is what creates the screen and its fragment.
        screen = Robolectric.buildActivity(CommonActivity.class, shadowOf(my).getNextStartedActivity()).setup().get();
        fragment = (WaitPayFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        list = fragment.getView().findViewById(R.id.loadmore_lv);
        // The orders load asynchronously, so both rows must be laid out before any test touches
        // them.
        waitFor(() -> list.getChildCount() == 2);
    }

    /** The row as the list shows it now (a selection change rebuilds the rows). */
    private View row(int position) {
        // Advances the main-looper clock by 100 ms so posted rebuilds run; a view fetched before a
        // tick may no longer be in the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildAt(position);
    }

    private void tick(int position) {
        row(position).findViewById(R.id.cb_select).performClick();
    }

    private String total() {
        return fragment.allMoney.getText().toString();
    }

    private Intent payPage() {
        // Peek leaves the intent in place, so the following get still returns it and consumes it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Every pay page must carry the close-button menu icon; a missing extra reads as 0 and
        // fails.
        assertEquals(R.drawable.close_button_selector, page.getIntExtra(WebViewActivity.MENU_ICON_KEY, 0));
        return page;
    }

    @Test
    public void J33_selectTwoOrdersSeeTheTotalAndPayThemTogether() {
        assertEquals(View.VISIBLE, fragment.mRlFooter.getVisibility());
        assertEquals("合计: ￥0.00", total());

        tick(0);
        // Row 0 alone gives 99.00, and adding row 1 gives 99.00 + 25.50 = 124.50, which also turns
        // select-all on.
        assertEquals("合计: ￥99.00", total());
        tick(1);
        assertEquals("合计: ￥124.50", total());
        assertTrue(fragment.mCbAllSelected.isChecked());

        fragment.mLlPayNow.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog redPacket = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("使用红包的订单会合并支付", shadowOf(redPacket).getMessage().toString());
        assertTrue(server.received("POST mall.example/api/order/checkUnion"));

        // Confirming the merge opens one page for orders 501 and 502 through PAY_URL, while a
        // single order uses ORDER_PAY_URL, as the next test shows.
        redPacket.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(String.format(ApiUrls.PAY_URL, "[501,502]"), payPage().getStringExtra(WebViewActivity.URL_KEY));
    }

    @Test
    public void payingOneOrderWithoutARedPacketOpensItsPayPageAtOnce() {
        row(0).findViewById(R.id.ll_pay_now).performClick();

        assertEquals(String.format(ApiUrls.ORDER_PAY_URL, "[501]"), payPage().getStringExtra(WebViewActivity.URL_KEY));
        assertTrue(ShadowAlertDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void aRowOpensItsOrderPage() {
        row(1).findViewById(R.id.hsv).performClick();

        assertEquals(String.format(ApiUrls.WAIT_PAY_ORDER_URL, "502"),
                shadowOf(screen).getNextStartedActivity().getStringExtra(WebViewActivity.URL_KEY));
    }

    @Test
    public void theTotalFollowsEachTickAndSelectAllClearsThemAll() {
        fragment.mCbAllSelected.performClick();
        assertEquals("合计: ￥124.50", total());
        tick(0);
        // Select-all ticks both rows for 124.50; unticking row 0 removes its 99.00, leaving 25.50,
        // and select-all goes off because a row is now unticked.
        assertEquals("合计: ￥25.50", total());
        assertFalse(fragment.mCbAllSelected.isChecked());

        tick(0);
        assertTrue(fragment.mCbAllSelected.isChecked());
        // With both rows ticked again, clicking select-all clears every tick and the total drops
        // to 0.00.
        fragment.mCbAllSelected.performClick();

        assertEquals("合计: ￥0.00", total());
        assertFalse(((CheckBox) row(0).findViewById(R.id.cb_select)).isChecked());
        assertFalse(((CheckBox) row(1).findViewById(R.id.cb_select)).isChecked());
    }

    @Test
    public void payingWithNothingSelectedAsksToChooseAnOrder() {
        fragment.mLlPayNow.performClick();

        assertEquals("请选择订单", ShadowToast.getTextOfLatestToast());
        // The empty selection is caught before any request, so checkUnion never reaches the
        // server.
        assertFalse(server.received("checkUnion"));
    }
}
