/*
 * Opens the image viewer through the goods page's JS bridge with two image URLs and index 1, then
 * saves the image shown. The viewer's counters must both read 2. A successful save leaves one file
 * in the Pictures folder under AppConfig.APP_NAME, and an image that never loaded must end in the
 * failure toast.
 */
package com.veldania.zmall.ui.activity;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.veldania.zmall.AppConfig;
import com.veldania.zmall.BridgeTest;
import com.veldania.zmall.api.ApiUrls;
import java.io.File;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ImageViewActivityTest extends BridgeTest {

    private static final String SECOND = "http://mall.example/img/g122.png";

    private ImageViewActivity openImages(String secondUrl) {
        // Index 1 selects the second URL, which is why mPosition shows the one-based "2".
        openPage(String.format(ApiUrls.GOODS_DETAIL_URL, "121"))
                .showImagesAndIndex("[\"http://mall.example/img/g121.png\",\"" + secondUrl + "\"]", 1);
        return next(ImageViewActivity.class);
    }

    @Test
    public void J30_viewBigImagesAndSaveOne() {
        ImageViewActivity images = openImages(SECOND);
        assertEquals("2", images.mSum.getText().toString());
        assertEquals("2", images.mPosition.getText().toString());
        // Saving starts only once the second image is in the image loader's disk cache, so the
        // success case does not race the download.
        waitFor(() -> DiskCacheUtils.findInCache(SECOND, ImageLoader.getInstance().getDiskCache()) != null);

        images.save(null);

        waitFor(() -> "图片保存成功".equals(ShadowToast.getTextOfLatestToast()));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                AppConfig.APP_NAME);
        // One file is expected, so the folder must hold nothing from earlier saves within this
        // test.
        assertEquals(1, saved.list().length);
    }

    @Test
    public void savingAnImageThatDidNotLoadFails() {
        ImageViewActivity images = openImages("http://mall.example/img/missing");

        images.save(null);

        waitFor(() -> "图片保存失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
