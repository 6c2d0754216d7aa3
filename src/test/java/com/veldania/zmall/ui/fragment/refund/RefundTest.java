/*
 * Exercises the return and refund screens as alice against the test server, following a return
 * from choosing an item through the form and its checks, the records list, the review result, the
 * return shipment and the progress and detail pages. Screens are reached by clicking through the
 * My tab or by building an activity directly with the extra its list would pass. Some steps are
 * made straight over HTTP with call(), which sends the app's cookie, so a test can start from a
 * return that is already applied for or shipped. Results are checked on screen and in the server's
 * JSON data, and the helpers keep the last opened activity in current.
 */
package com.veldania.zmall.ui.fragment.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.veldania.zmall.BridgeTest;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.BackGoodsRecords;
import com.veldania.zmall.bean.BackGoodsRecordsList;
import com.veldania.zmall.bean.Goods;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.BackGoodsServiceActivity;
import com.veldania.zmall.ui.activity.CommonActivity;
import com.veldania.zmall.ui.activity.MainActivity;
import com.veldania.zmall.ui.activity.MoreServiceActivity;
import com.veldania.zmall.ui.activity.ShenHeResultActivity;
import com.veldania.zmall.ui.activity.TianXieBackGoodsInfoActivity;
import com.veldania.zmall.ui.activity.TuiKuanDetailActivity;
import com.veldania.zmall.ui.fragment.BasePageListFragment;
import com.veldania.zmall.ui.fragment.other.BackGoodsProgFragment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Returns and refunds (J39-J45), as alice: order 601 (two items) can be returned, order 602 has a
 * refused return in the data file.
 */
public class RefundTest extends BridgeTest {

    @Before
    public void login() {
        loginAs("alice");
    }

    @Test
    public void J39_chooseItemToReturn() {
        openMyTab().findViewById(R.id.tui_huan).performClick();
        // Order 601 gives two returnable rows; row 1 is the phone case, item 6012.
        View row = row(rows(nextFragment(ReturnOrderFragment.class), 2), 1);
        assertEquals("手机壳", text(row, R.id.backgoods_name));
        row.findViewById(R.id.ll_backgoods).performClick();
        // The form receives the chosen goods as the serializable extra "b".
        Intent form = shadowOf(current).getNextStartedActivity();
        assertEquals(BackGoodsServiceActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("6012", ((Goods) form.getSerializableExtra("b")).getItem_id());
    }

    @Test
    public void J39_returnItemsOfOneGoodsFromItsPage() {
        // Calls the page bridge as the goods page's script would, asking for the returnable items
        // of goods 31.
        openPage(String.format(ApiUrls.GOODS_DETAIL_URL, "31")).redirectReturnOrderItems("31");
        assertEquals("蓝牙耳机", text(row(rows(nextFragment(ReturnOrderListFragment.class), 1), 0), R.id.backgoods_name));
    }

    @Test
    public void J40_submitReturn() {
        BackGoodsServiceActivity form = returnForm("601", "6012");
        // The quantity stepper is the second child of linearLayout1: child 0 lowers the count,
        // child 1 shows it and child 2 raises it.
        ViewGroup stepper = (ViewGroup) ((ViewGroup) form.findViewById(R.id.linearLayout1)).getChildAt(1);
        stepper.getChildAt(2).performClick();
        assertEquals("2", ((TextView) stepper.getChildAt(1)).getText().toString());
        // Raising to 2 and lowering again leaves 1, the num the server is expected to store.
        stepper.getChildAt(0).performClick();
        ((EditText) form.findViewById(R.id.back_goods_reson)).setText(" 尺寸不合适 ");
        form.findViewById(R.id.service_tv_submit).performClick();
        // Submitting is asynchronous; the form finishes only once the server has accepted the
        // return.
        waitFor(form::isFinishing);
        JsonObject ret = find("returns", "order_id", "601");
        // The reason typed with spaces on both sides is stored trimmed.
        assertEquals("尺寸不合适", ret.get("reason").getAsString());
        assertEquals(1, ret.get("num").getAsInt());
        assertEquals("12", ret.get("order_status").getAsString());
    }

    @Test
    public void J40_emptyReasonIsRefused() {
        BackGoodsServiceActivity form = returnForm("601", "6012");
        ((EditText) form.findViewById(R.id.back_goods_reson)).setText("   ");
        form.findViewById(R.id.service_tv_submit).performClick();
        // A reason of only spaces counts as empty, so the form refuses without sending anything.
        assertEquals("退货原因为必填项，请填写！", ShadowToast.getTextOfLatestToast());
        assertFalse(server.received("/api/refund/apply"));
    }

    @Test
    public void J40_zeroItemsAreRefused() {
        BackGoodsServiceActivity form = returnForm("601", "6011");
        ((ViewGroup) ((ViewGroup) form.findViewById(R.id.linearLayout1)).getChildAt(1)).getChildAt(0).performClick();
        ((EditText) form.findViewById(R.id.back_goods_reson)).setText("不想要了");
        // With the count lowered to zero, the form stops on its own check and the apply request
        // never goes out.
        form.findViewById(R.id.service_tv_submit).performClick();
        assertEquals("退货数量最少为一件！", ShadowToast.getTextOfLatestToast());
        assertFalse(server.received("/api/refund/apply"));
    }

    @Test
    public void secondReturnOfAnOrderIsRefusedByTheServer() {
        BackGoodsServiceActivity form = returnForm("602", "6021");
        ((EditText) form.findViewById(R.id.back_goods_reson)).setText("再试一次");
        form.findViewById(R.id.service_tv_submit).performClick();
        // Order 602 already holds a refused return in the data, so the server refuses this one;
        // the form stays open and shows the server's message.
        waitFor(() -> "该订单已申请退货".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    @Test
    public void J41_returnRecords() {
        openMyTab().findViewById(R.id.refund_record).performClick();
        // Only 602's return exists at this point, so the list has one row.
        View row = row(rows(nextFragment(RefundRecordFragment.class), 1), 0);
        assertEquals("审核未通过", text(row, R.id.record_status));
        assertEquals("退款金额：￥45.00", text(row, R.id.record_amount));
        row.findViewById(R.id.ll_record).performClick();
        Intent review = shadowOf(current).getNextStartedActivity();
        assertEquals(ShenHeResultActivity.class.getName(), review.getComponent().getClassName());
        // The review screen gets the whole record under the extra "backgoods".
        assertEquals("602", ((BackGoodsRecords) review.getSerializableExtra("backgoods")).getOrder_id());
    }

    @Test
    public void J42_reviewResult() throws IOException {
        // Builds the review screen directly with the record the list would pass, read over HTTP
        // through record().
        ShenHeResultActivity review = open(ShenHeResultActivity.class, record("602"));
        waitFor(() -> text(review, R.id.tv_reson).length() > 0);
        // The reason loads asynchronously; the expected text keeps its two leading full-width
        // spaces.
        assertEquals("　　茶叶属于食品，拆封后不支持退货", text(review, R.id.tv_reson));
        review.findViewById(R.id.ll_phone).performClick();
        // The phone row starts an intent whose data is a tel: URI.
        assertEquals("tel:0571-80000002", shadowOf(review).getNextStartedActivity().getDataString());
    }

    @Test
    public void J43_fillInReturnShipment() throws IOException {
        // Applies for a return of item 6011 over HTTP, so a 601 record exists without going
        // through the form.
        apply("601", "6011");
        TianXieBackGoodsInfoActivity ship = open(TianXieBackGoodsInfoActivity.class, record("601"));
        ((Spinner) ship.findViewById(R.id.kuaidi_spinner)).setSelection(1);
        ((EditText) ship.findViewById(R.id.wuliunum)).setText("YT1001");
        ((EditText) ship.findViewById(R.id.wuliuprice)).setText("12");
        waitFor(() -> true);
        // ll_no_rec submits the shipment form; spinner position 1 is the carrier expected as
        // shipName below.
        ship.findViewById(R.id.ll_no_rec).performClick();
        waitFor(ship::isFinishing);
        // The records list is expected to be the next screen after the form finishes.
        nextFragment(RefundRecordFragment.class);
        JsonObject ret = find("returns", "order_id", "601");
        assertEquals("14", ret.get("order_status").getAsString());
        assertEquals("圆通速递", ret.getAsJsonObject("ship").get("shipName").getAsString());
    }

    @Test
    public void J44_returnProgress() throws IOException {
        apply("601", "6011");
        // Ships the return over HTTP with name EMS, number E1 and fee 8.
        call("POST", "/api/refund/601/ship", "shipName=EMS&invoiceNo=E1&shipFee=8");
        current = Robolectric.buildActivity(MoreServiceActivity.class).setup().get();
        current.findViewById(R.id.backgoodsrecords).performClick();
        // Two records exist now, and row 0 is 601's new return; its progress button opens the
        // progress list.
        row(rows(nextFragment(RefundRecordFragment.class), 2), 0).findViewById(R.id.record_progress).performClick();
        BasePageListFragment progress = rows(nextFragment(BackGoodsProgFragment.class), 3);
        assertEquals("商品已寄回，等待商家收货", text(current, R.id.tv_state));
        assertEquals(View.VISIBLE, current.findViewById(R.id.showronot).getVisibility());
        assertEquals("broken", text(current, R.id.tv_reson));
        // The latest progress line is built from the shipment: EMS, E1 and 8 give 买家已寄回商品：EMS
        // E1，运费8元, while the header shows the apply reason "broken".
        assertEquals("买家已寄回商品：EMS E1，运费8元", text(row(progress, 0), R.id.reson));
    }

    /** A cancelled order's progress, as the all-orders row opens it (canceltype 1): the reason is labelled 取消原因. */
    @Test
    public void J44_cancellationProgress() {
        current = Robolectric.buildActivity(Activity.class).setup().get();
        // The record carries only its order id; canceltype "1" selects the cancellation wording.
        Intent intent = new Intent().putExtra("backgoods", new Gson().fromJson("{\"order_id\":\"603\"}", BackGoodsRecords.class))
                .putExtra("canceltype", "1");
        CommonActivity.start(current, "进度查询", BackGoodsProgFragment.class, intent);
        rows(nextFragment(BackGoodsProgFragment.class), 1);
        assertEquals("订单已取消", text(current, R.id.tv_state));
        assertEquals("取消原因", text(current, R.id.tv_desc));
        assertEquals("地址填错了", text(current, R.id.tv_reson));
    }

    /** Records in no state of their own (here: sent back) open the refund detail. */
    @Test
    public void J45_refundDetail() throws IOException {
        apply("601", "6011");
        call("POST", "/api/refund/601/ship", "shipName=EMS&invoiceNo=E1&shipFee=8");
        openMyTab().findViewById(R.id.refund_record).performClick();
        row(rows(nextFragment(RefundRecordFragment.class), 2), 0).findViewById(R.id.ll_record).performClick();
        // Once applied for and shipped, the 601 record opens the refund detail screen.
        TuiKuanDetailActivity detail = next(TuiKuanDetailActivity.class);
        assertEquals("88.00", text(detail, R.id.tuikuan_money));
        assertEquals("14", text(detail, R.id.tuikuan_state));
    }

    private Activity openMyTab() {
        // Tab index 4 opens the My tab, where the return and record entries are.
        current = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.TAB_INDEX_EXTRA, 4)).setup().get();
        waitFor(() -> true);
        return current;
    }

    /** The list fragment, once its adapter holds the given number of rows. */
    private static <F extends BasePageListFragment> F rows(F list, int rows) {
        // Counts adapter items, not laid-out children, so rows off screen still count.
        waitFor(() -> list.getAdapter().getCount() == rows);
        return list;
    }

    private static View row(BasePageListFragment list, int position) {
        // Builds a fresh row view from the adapter with no recycled view and no parent, so
        // listeners set in getView are on it even though it is not on screen.
        return list.getAdapter().getView(position, null, null);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private <A extends Activity> A open(Class<A> cls, java.io.Serializable backgoods) {
        // The record goes in under "backgoods", the key the records list uses when it opens these
        // screens.
        current = Robolectric.buildActivity(cls, new Intent().putExtra("backgoods", backgoods)).setup().get();
        return cls.cast(current);
    }

    /** The return form as a returnable-items row opens it. */
    private BackGoodsServiceActivity returnForm(String orderId, String itemId) {
        // Deep-copies the matching item from the order in server data, so adding order fields
        // below leaves the stored order untouched; the item must be in that order.
        JsonObject item = null;
        for (JsonElement e : find("orders", "order_id", orderId).getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("item_id").getAsString().equals(itemId)) {
                item = e.getAsJsonObject().deepCopy();
            }
        }
        item.addProperty("order_id", orderId);
        // Adds the order fields a returnable-items row would carry; the serial is SN plus the id,
        // e.g. SN601.
        item.addProperty("order_sn", "SN" + orderId);
        Goods goods = new Gson().fromJson(item, Goods.class);
        return Robolectric.buildActivity(BackGoodsServiceActivity.class,
                new Intent().putExtra("b", goods)).setup().get();
    }

    private JsonObject find(String key, String field, String value) {
        // Scans one top-level array of the server data; the first match wins, and null comes back
        // when nothing matches.
        for (JsonElement e : server.data.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The order's return as the records list gives it. */
    private BackGoodsRecords record(String orderId) throws IOException {
        // Reads page 1 of the records over HTTP and returns the order's record, or null when that
        // page has none.
        for (BackGoodsRecords record : new Gson().fromJson(call("GET", "/api/refund/records?page=1", null),
                BackGoodsRecordsList.class).getBody()) {
            if (record.getOrder_id().equals(orderId)) {
                return record;
            }
        }
        return null;
    }

    /** A return of one piece of the item, as the return form sends it. */
    private void apply(String orderId, String itemId) throws IOException {
        // Always one piece with reason "broken", which the progress test checks on screen.
        call("POST", String.format("/api/refund/apply?orderId=%s&itemId=%s", orderId, itemId), "username=alice&reason=broken&num=1");
    }

    private String call(String method, String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiUrls.HOST + path).openConnection();
        connection.setRequestMethod(method);
        // Sends whatever cookie the shared CookieManager holds for the host, so the request
        // carries the same session as the app.
        connection.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(ApiUrls.HOST));
        if (form != null) {
            // doOutput must be set before getOutputStream, or HttpURLConnection throws; a null
            // form sends no body.
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, connection.getResponseCode());
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
