/*
 * Checks the share screen end to end: the QR image it shows is read back pixel by pixel with ZXing
 * and must decode to the app's share URL. Tapping the share button must then bring up an alert
 * dialog with the expected title and four list entries.
 */
package com.veldania.zmall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.veldania.zmall.ServerTest;
import com.veldania.zmall.api.ApiUrls;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class ShareToFriendActivityTest extends ServerTest {

    @Test
    public void J51_recommendTheAppWithAQrCodeAndTheShareDialog() throws Exception {
        ShareToFriendActivity share = Robolectric.buildActivity(ShareToFriendActivity.class).setup().get();
        Bitmap qr = ((BitmapDrawable) share.imgShareCode.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // getPixels fills the ARGB array row by row with a stride equal to the width, which is the
        // layout RGBLuminanceSource expects; a 300 by 300 code gives 90,000 ints.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String scanned = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(ApiUrls.SHARE_URL, scanned);

        share.buttonShareToFriend.performClick();
        // The dialog is not read until the latest alert dialog is non-null after the click.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("分享", shadowOf(dialog).getTitle().toString());
        assertEquals(4, dialog.getListView().getAdapter().getCount());
    }
}
