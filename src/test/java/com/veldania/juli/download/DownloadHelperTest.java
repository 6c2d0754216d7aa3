/*
 * Follows an ad for an installable app from click to install. Clicking the banner for ad 10 queues
 * one DownloadManager request with the apk URL and a description naming the file, and the server
 * records a download report and a click report. Marking that request successful and broadcasting
 * its completion makes the app start a package-install view of the file. A direct downloadFile
 * call whose URL has a port and a query then queues a second request with that URL unchanged.
 */
package com.veldania.juli.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;

import com.veldania.juli.AdServerTest;
import com.veldania.juli.advert.BannerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

public class DownloadHelperTest extends AdServerTest {

    @Test
    public void A06_downloadAndInstall() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        onlyAd("10");
        BannerView banner = banner(activity());
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);  // the shadow's first id
        assertEquals("http://api.example/download/demo.apk", shadowOf(request).getUri().toString());
        assertEquals("正在下载demo.apk", shadowOf(request).getDescription());
        waitFor(() -> reports("addownload").size() == 1 && reports("adclick").size() == 1);

        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The completion names id 0, so it matches the request queued by the click.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        // The install activity is started only after the broadcast is handled, so the test polls
        // until a start is pending before taking it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("demo.apk", install.getData().getLastPathSegment());

        DownloadHelper.getInstance(app).downloadFile("http://api.example:80/download/demo.apk?v=2");
        // The second request sits at index 1 of the shadow, and its URI keeps both the port and
        // the query.
        assertEquals("http://api.example:80/download/demo.apk?v=2", shadowOf(downloads.getRequest(1)).getUri().toString());
    }
}
