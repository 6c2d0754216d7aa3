/*
 * Checks the order list screens for a logged-in user, meaning the wait-receive list and the
 * all-orders list, each opened in a CommonActivity, and checks the activity each row's controls
 * start. open stores the screen and its loadmore list and waits for an exact row count. row
 * scrolls a position into view before returning its child view, and started waits for a launched
 * intent and then consumes it. The tests expect fixed order data: 503 shipped, 504 awaiting
 * shipment, 501 unpaid, 603 cancelled with a return record, and a completed order that can be
 * deleted.
 */
package com.veldania.zmall.ui.fragment.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ListView;
import android.widget.TextView;
import com.veldania.zmall.ServerTest;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.BackGoodsRecords;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.CommonActivity;
import com.veldania.zmall.ui.activity.WebViewActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The wait-receive list (J34) and the all-orders list with its per-status actions (J35). */
public class OrderListsTest extends ServerTest {

    private CommonActivity screen;
    private ListView list;

    @Before
    public void logIn() {
        // Runs before every test, so each screen opens for a logged-in user; the expired-session
        // test removes the cookies afterwards.
        loginAs("alice");
    }

    /** Opens the list as the My tab's entry does and waits for the given number of rows. */
    private void open(String title, Class<?> fragment, int rows) {
        Activity my = Robolectric.buildActivity(Activity.class).setup().get();
        CommonActivity.start(my, title, fragment);
        screen = Robolectric.buildActivity(CommonActivity.class, shadowOf(my).getNextStartedActivity()).setup().get();
        // The fragment in container must already exist and own a view containing loadmore_lv.
        list = screen.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.loadmore_lv);
        // Waiting on an exact count means the test cannot pass if the server returns a different
        // number of orders.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
    }

    private View row(int position) {
        // ListView creates views only for visible rows; setSelection brings the position on screen
        // and the idle lets layout run.
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // getChildAt takes an index among the visible children, so the first visible position is
        // subtracted: with first visible 4, position 6 is child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Intent started() {
        // A launch can follow a request, so the check waits with peek, which leaves the intent
        // queued, and only then consumes it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void J34_waitReceiveListShowsShippedAndUnshippedOrders() {
        open("待收货订单", WaitGoodsFragment.class, 2);
        View shipped = row(0);
        assertEquals("SN503", text(shipped, R.id.tv_dingdannum));
        assertEquals("等待收货", text(shipped, R.id.order_status));
        assertEquals("等待发货", text(row(1), R.id.order_status));
        // The unshipped order hides its action, so only the shipped row offers ll_pay_now.
        assertEquals(View.GONE, row(1).findViewById(R.id.ll_pay_now).getVisibility());

        row(0).findViewById(R.id.ll_pay_now).performClick();

        Intent page = started();
        assertEquals(String.format(ApiUrls.WAIT_GOODS_ORDER_URL, "503"), page.getStringExtra(WebViewActivity.URL_KEY));
        // show_toolbar defaults to true when absent, so it must have been set to false explicitly.
        assertFalse(page.getBooleanExtra("show_toolbar", true));
    }

    @Test
    public void anExpiredSessionShowsTheServersMessage() {
        // Removing the cookies after logIn leaves the request without a session, and the toast
        // must show the server's message.
        CookieManager.getInstance().removeAllCookies(null);
        Activity my = Robolectric.buildActivity(Activity.class).setup().get();
        CommonActivity.start(my, "待收货订单", WaitGoodsFragment.class);
        Robolectric.buildActivity(CommonActivity.class, shadowOf(my).getNextStartedActivity()).setup();

        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void J35_allOrdersShowEachStatusAndPayTheUnpaidOne() {
        open("全部订单", AllOrdersFragment.class, 7);
        assertEquals("订单已取消", text(row(0), R.id.order_status));
        // The cancelled order offers a progress query, and the shipped order at row 4 offers a
        // logistics query.
        assertEquals("进度查询", text(row(0), R.id.tv_status_desc));
        assertEquals("已完成", text(row(1), R.id.order_status));
        assertEquals("等待发货", text(row(3), R.id.order_status));
        assertEquals("物流查询", text(row(4), R.id.tv_status_desc));
        View unpaid = row(6);
        assertEquals("等待付款", text(unpaid, R.id.order_status));
        assertEquals("西湖龙井", text(unpaid, R.id.goods_desc));
        // Price format: currency sign, a space, then two decimals.
        assertEquals("￥ 45.00", text(unpaid, R.id.tv_gd_price));

        unpaid.findViewById(R.id.ll_pay_now).performClick();

        // The pay URL takes the order ids as a bracketed list, here the single id 501.
        assertEquals(String.format(ApiUrls.ORDER_PAY_URL, "[501]"), started().getStringExtra(WebViewActivity.URL_KEY));
    }

    @Test
    public void eachOrderStatusLeadsToItsOwnAction() {
        open("全部订单", AllOrdersFragment.class, 7);

        row(0).findViewById(R.id.ll_pay_now).performClick();
        Intent progress = started();
        assertEquals("进度查询", progress.getStringExtra("title"));
        // The cancelled order opens BackGoodsProgFragment through the clas extra, with cancel type
        // 1 and its return record for order 603.
        assertEquals(BackGoodsProgFragment.class, progress.getSerializableExtra("clas"));
        assertEquals("1", progress.getStringExtra("canceltype"));
        assertEquals("603", ((BackGoodsRecords) progress.getSerializableExtra("backgoods")).getOrder_id());

        row(4).findViewById(R.id.ll_pay_now).performClick();
        assertEquals(String.format(ApiUrls.WAIT_GOODS_ORDER_URL, "503"), started().getStringExtra(WebViewActivity.URL_KEY));
        // On the shipped row the action button opens the wait-goods page and the picture area
        // opens the order detail, both for order 503.
        row(4).findViewById(R.id.waitpay_dingdan_pic_num).performClick();
        assertEquals(String.format(ApiUrls.ORDER_DETAIL, "503"), started().getStringExtra(WebViewActivity.URL_KEY));

        // An item click on row 3 opens the detail of order 504 through the list's item listener.
        list.performItemClick(row(3), 3, 3);
        assertEquals(String.format(ApiUrls.ORDER_DETAIL, "504"), started().getStringExtra(WebViewActivity.URL_KEY));

        // Clicking the status on the completed row deletes that order: the list reloads to six
        // rows, SN601 moves up to position 1, and the server data no longer holds SN602.
        row(1).findViewById(R.id.order_status).performClick();
        waitFor(() -> list.getAdapter().getCount() == 6);
        assertEquals("SN601", text(row(1), R.id.tv_dingdannum));
        assertFalse(server.data.toString().contains("SN602"));
    }

    @Test
    public void aCompletedOrdersRowReusedForAnotherOrderDeletesNothing() {
        open("全部订单", AllOrdersFragment.class, 7);
        View reused = list.getAdapter().getView(1, null, list);
        assertEquals("已完成", text(reused, R.id.order_status));
        // The view bound to completed row 1 is passed back as convertView for row 3, so it is
        // rebound to another order.
        list.getAdapter().getView(3, reused, list);

        assertEquals("等待发货", text(reused, R.id.order_status));
        // performClick returns false when no listener is set, so the rebound status view must no
        // longer trigger a delete.
        assertFalse(reused.findViewById(R.id.order_status).performClick());
    }
}
