/*
 * Calls the share bridge with a goods JSON and checks the share dialog it shows.
 */
package com.veldania.zmall.ui.view.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.veldania.zmall.BridgeTest;
import com.veldania.zmall.api.ApiUrls;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ShareGoodsTest extends BridgeTest {

    @Test
    public void J29_shareGoodsFromItsPage() {
        openPage(String.format(ApiUrls.GOODS_DETAIL_URL, "121"))
                .redirectShare("{\"gd_id\":\"121\",\"gd_name\":\"西湖龙井\",\"gd_img\":\"http://mall.example/img/g121.png\"}");
        // Runs queued main-thread work so the dialog exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("西湖龙井", dialog.getTitle().toString());
        // The title comes from gd_name, and the dialog offers four share items.
        assertEquals(4, dialog.getItems().length);
    }
}
