/*
 * Drives the goods-comment screens end to end: a page's JavaScript bridge is called as page script
 * would call it, and each test follows the fragment that opens next and checks the URL its web
 * view loads. The last test posts a review through the add-review form and then reads it back in
 * the goods comment list, so it relies on the review being stored between the two fetch calls.
 * current is reassigned inside that test, before the My tab is clicked.
 */
package com.veldania.zmall.ui.fragment.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import com.veldania.zmall.BridgeTest;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.Comments;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.MainActivity;
import com.veldania.zmall.ui.activity.WebViewActivity;
import com.veldania.zmall.ui.view.webview.JavascriptInterfaceImpl;
import org.junit.Test;
import org.robolectric.Robolectric;

public class CommentFragmentsTest extends BridgeTest {

    @Test
    public void J28_goodsDetailFromThePage() {
        JavascriptInterfaceImpl bridge = openPage(ApiUrls.HOME_URL);

        // The bridge is called directly; the id string is formatted into GOODS_DETAIL_URL, so
        // "121" must appear in the loaded detail URL.
        bridge.redirectGoodsDetail("121", false);
        GoodsDetailFragment detail = nextFragment(GoodsDetailFragment.class);
        assertEquals(String.format(ApiUrls.GOODS_DETAIL_URL, "121"), loadedUrl(detail.getView()));
    }

    @Test
    public void J31_goodsCommentsAndOneCommentsDetail() {
        openPage(String.format(ApiUrls.GOODS_DETAIL_URL, "121")).redirectCommentList("121");

        CommentListFragment comments = nextFragment(CommentListFragment.class);
        // The title extra is read from the intent of the activity held in current, which hosts the
        // comment list.
        assertEquals("商品评价", current.getIntent().getStringExtra("title"));
        ListView list = (ListView) comments.getView().findViewById(R.id.loadmore_lv);
        // The adapter fills after a load, so the test waits for exactly two comments for goods 121
        // instead of asserting at once.
        waitFor(() -> list.getAdapter().getCount() == 2);

        // Builds the first row's view and clicks it; the detail URL takes the goods id and the
        // comment id, here 121 and 1.
        list.getAdapter().getView(0, null, list).performClick();
        CommentDetailFragment detail = nextFragment(CommentDetailFragment.class);
        assertEquals(String.format(ApiUrls.COMMENT_DETAIL_URL, "121", "1"), loadedUrl(detail.getView()));
    }

    @Test
    public void J31_goodsWaitingForACommentFromTheMyTabGetsItsReview() throws Exception {
        loginAs("alice");
        // Tab index 4 opens the My tab directly; idling the main looper lets pending fragment work
        // run before wait_eva is looked up.
        current = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.TAB_INDEX_EXTRA, 4)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        current.findViewById(R.id.wait_eva).performClick();

        GoodsCommentFragment waiting = nextFragment(GoodsCommentFragment.class);
        ListView list = (ListView) waiting.getView().findViewById(R.id.loadmore_lv);
        waitFor(() -> list.getAdapter().getCount() > 0);

        // Row 0 of the waiting list is expected to be goods 32, whose add-review URL the started
        // WebViewActivity loads.
        list.performItemClick(null, 0, 0);
        WebViewActivity page = next(WebViewActivity.class);
        String addReview = String.format(ApiUrls.COMMENT_ADD_URL, "32");
        assertEquals(addReview, loadedUrl(page.getWindow().getDecorView()));
        // A fetch with a null body returns the form; the next fetch posts the url-encoded content
        // field and expects the success text.
        assertTrue(fetch(addReview, null).contains("<form method=\"post\"><textarea name=\"content\">"));
        assertTrue(fetch(addReview, "content=" + Uri.encode("做工不错")).contains("评价成功"));

        // Reopening the list for goods 32 confirms the posted review was stored: exactly one
        // entry, carrying the same text.
        openPage(String.format(ApiUrls.GOODS_DETAIL_URL, "32")).redirectCommentList("32");
        ListView comments = (ListView) nextFragment(CommentListFragment.class).getView().findViewById(R.id.loadmore_lv);
        waitFor(() -> comments.getAdapter().getCount() == 1);
        assertEquals("做工不错", ((Comments) comments.getAdapter().getItem(0)).getContent());
    }
}
