/*
 * Opens two store lists, flash sale and mall news, from a web page's bridge calls and checks that
 * a row click loads the right page in WebViewActivity. Each list is waited for by adapter count
 * before use.
 */
package com.veldania.zmall.ui.fragment.store;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;
import com.veldania.zmall.BridgeTest;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.MoreServiceActivity;
import com.veldania.zmall.ui.activity.WebViewActivity;
import org.junit.Test;

public class StoreFragmentsTest extends BridgeTest {

    private static ListView loadedList(android.support.v4.app.Fragment fragment, int rows) {
        ListView list = (ListView) fragment.getView().findViewById(R.id.loadmore_lv);
        waitFor(() -> list.getAdapter().getCount() == rows);
        return list;
    }

    @Test
    public void J32_flashSaleOpensTheSalePage() {
        openPage(ApiUrls.HOME_URL).redirectScarebuyList();

        ListView list = loadedList(nextFragment(NLimitTimeBuyingFragment.class), 2);
        // Builds row 0 from the adapter to read its price without the row being laid out.
        TextView price = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_goods_price);
        assertEquals("¥29.90", price.getText().toString());

        // A null view is enough for this click; position 0 loads the sale page for goods 121.
        list.performItemClick(null, 0, 0);
        WebViewActivity page = next(WebViewActivity.class);
        assertEquals(String.format(ApiUrls.SCAREBUY_URL, "121"), loadedUrl(page.getWindow().getDecorView()));
    }

    @Test
    public void J32_mallNewsFromTheMoreServicesHub() {
        openPage(ApiUrls.HOME_URL).redirectMoreModule();
        // The news list is reached through the kuaixun entry of the more-services screen.
        next(MoreServiceActivity.class).findViewById(R.id.kuaixun).performClick();

        ListView list = loadedList(nextFragment(MallNewsFragment.class), 2);
        // Position 1 loads notice N2.
        list.performItemClick(null, 1, 1);

        WebViewActivity page = next(WebViewActivity.class);
        assertEquals(String.format(ApiUrls.NOTICE_DETAIL_URL, "N2"), loadedUrl(page.getWindow().getDecorView()));
    }
}
