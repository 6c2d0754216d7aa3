/*
 * Queues file downloads with the system DownloadManager through one shared helper. downloadFile
 * checks that external storage is mounted, builds a request from a percent-encoded URL, saves to
 * the public Downloads folder under the last path segment, enqueues it, and passes the returned id
 * to PreferenceStore.
 */
package com.veldania.juli.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.veldania.juli.util.PreferenceStore;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 下载工具类
 */
public class DownloadHelper {

    /**
     * Created on the first getInstance call and reused afterward; the context kept is the one
     * passed to that first call.
     */
    private static DownloadHelper instance;

    private Context context;

    private DownloadManager downloadManager;

    private DownloadManager.Request request;

    private long downloadId = 0L;


    private DownloadHelper(Context context) {
        this.context = context;
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static DownloadHelper getInstance(final Context context) {

        // The null check is repeated inside the lock so a thread that waited on the lock reuses an
        // instance created meanwhile.
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }

        }
        return instance;
    }

    /**
     * 下载文件
     * @param url 下载的路径
     */
    public final void downloadFile(String url) {

        // Without mounted external storage, nothing is queued and only a toast is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            request = new DownloadManager.Request(Uri.parse(encodeUrl(url)));
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            }
            request.setVisibleInDownloadsUi(true);
            // The file name is the text after the last slash, used as the file name, the title and
            // in the description.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getFileName(url));
            request.setTitle(getFileName(url));
            request.setDescription("正在下载" + getFileName(url));
            // enqueue returns the id the system assigns; it is kept in downloadId and passed on as
            // a string.
            downloadId = downloadManager.enqueue(request);
            PreferenceStore.recordLoadTime(downloadId +"",context);
        } else {
            Toast.makeText(context,"存储卡不存在！",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 移除文件下载
     */
    private int removeDownload(long downloadId) {
        return downloadManager.remove(downloadId);
    }

    private static String encodeUrl(String url) {
        int query = url.indexOf('?');
        String tempUrl[] = (query < 0 ? url : url.substring(0, query)).split("/");
        for (int i = 1; i < tempUrl.length; i++) {
            try {
                // 0-2 are the scheme and host ("http:", "", "host:port"); only the path is encoded
                tempUrl[i] = i < 3 ? tempUrl[i] : URLEncoder.encode(tempUrl[i], "GB2312");
            } catch (UnsupportedEncodingException e) {
                // If GB2312 is unsupported, that segment stays unencoded but is still appended.
                e.printStackTrace();
            }
            tempUrl[0] = tempUrl[0] + "/" + tempUrl[i];
        }
        // URLEncoder encodes spaces as plus signs, which a path would keep literally, so they are
        // turned into %20; literal plus signs were already encoded as %2B.
        tempUrl[0] = tempUrl[0].replaceAll("\\+", "%20");
        // split drops trailing empty strings, so a path ending in a slash comes back without it.
        return query < 0 ? tempUrl[0] : tempUrl[0] + url.substring(query);
    }

    /**
     * 截取文件名
     */
    private static String getFileName(String url) {
        // No query is stripped, so ".../app.apk?v=2" yields "app.apk?v=2".
        return url.substring(url.lastIndexOf("/") + 1, url.length());
    }

}
