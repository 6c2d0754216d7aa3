/*
 * Acts on three system broadcasts passed in by the receiver. When Wi-Fi reaches the connected
 * state, it replays each stored pending report through the shared AppData instance and then clears
 * the store. On a package install or a finished download it first checks that the download id was
 * recorded by the app, and a download that finished successfully is handed to the package
 * installer.
 */
package com.veldania.juli.receiver;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldania.juli.bean.MonitorParams;
import com.veldania.juli.config.Constants;
import com.veldania.juli.request.report.AppData;
import com.veldania.juli.util.PreferenceStore;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class BroadcastUtil {

	public static void setUploadByWifiStatus(Intent intent, Context context) {
		Parcelable wifiState = intent
				.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);

		boolean wifiConnect = false;
		if (wifiState != null) {
			// Only a CONNECTED state counts; a missing extra leaves wifiConnect false and nothing
			// is sent.
			wifiConnect = ((NetworkInfo) wifiState).getState() == NetworkInfo.State.CONNECTED;
		}

		if (wifiConnect) {
			Gson gson = new Gson();
			Map<String, String> uploads = PreferenceStore.getUploadData(context);

			if (uploads != null && !uploads.isEmpty()) {
				Set<String> keys = uploads.keySet();
				Collection<String> values = uploads.values();

				Iterator<String> keySets = keys.iterator();
				Iterator<String> valuesSet = values.iterator();

				while (keySets.hasNext() && valuesSet.hasNext()) {
					String key = keySets.next();
					String jsonStr = valuesSet.next();

					if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(jsonStr)) {

						// The report type is the second underscore-separated part of the key, so a
						// key "7_abc" gives "abc", which is then compared with the event names in
						// Constants.
						String keyStr[] = key.split("_");
						String keyValue = keyStr[1];
						MonitorParams value = gson.fromJson(jsonStr,
								MonitorParams.class);

						// The stored params and the error sync state are set on the shared AppData
						// before the matching report call runs.
						AppData.getInstance().monitorParams = value;
						AppData.getInstance().syncState = Constants.UPLOAD_ERROR;

						if (keyValue.equals(Constants.AD_SHOW)) {
							AppData.getInstance().reportAdShow(null,
									Integer.valueOf(value.getAd_format()));
						} else if (keyValue.equals(Constants.AD_CLICK)) {
							AppData.getInstance().reportAdClick(null,
									Integer.valueOf(value.getAd_format()));
						} else if (keyValue.equals(Constants.OPEN_APP)) {
							AppData.getInstance().reportOpenApp();
						} else if (keyValue.equals(Constants.CLOSE_APP)) {
							AppData.getInstance().reportCloseApp();
						}
					}
				}
				// Clears every stored entry after the loop, including ones skipped because the key
				// or value was empty.
				PreferenceStore.clearUploadData(context);
			}
		}

	}

	public static void getInstallStatus(Intent intent, Context context) {

		// A missing id extra becomes -1, so the lookup key is then the string "-1".
		long downloadid = intent.getLongExtra(
				DownloadManager.EXTRA_DOWNLOAD_ID, -1);
		String id = downloadid + "";

		if (PreferenceStore.getLoadData(id, context) != "") {
			Toast.makeText(
					context,
					"install complete" + intent.getData().getSchemeSpecificPart(),
					Toast.LENGTH_SHORT).show();
		}
	}

	public static void getDownloadStatus(Intent intent, final Context context) {
		DownloadManager manager = (DownloadManager) context
				.getSystemService(Context.DOWNLOAD_SERVICE);
		long downloadApkId = intent.getLongExtra(
				DownloadManager.EXTRA_DOWNLOAD_ID, 0);
		String id = downloadApkId + "";

		if (PreferenceStore.getLoadData(id, context) != "") {
			DownloadManager.Query query = new DownloadManager.Query();
			query.setFilterById(downloadApkId);
			// Filtering by a single id yields at most one row, so only the first is read.
			Cursor cursor = manager.query(query);
			if (cursor.moveToFirst()) {
				if (DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(cursor
						.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
					String uriString = cursor.getString(cursor
							.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
					Intent installIntent = new Intent(Intent.ACTION_VIEW);
					installIntent.setDataAndType(Uri.fromFile(new File(uriString
							.replace("file://", ""))),
							"application/vnd.android.package-archive");
					// Needed because the installer is started from a receiver context rather than
					// an Activity.
					installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(installIntent);
				}
			}
			cursor.close();

		}
	}
}
