/*
 * Receives Wi-Fi state, package-added and download-complete broadcasts and hands each to the
 * matching BroadcastUtil method; any other action is ignored.
 */
package com.veldania.juli.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

public class JuliBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Actions are tested in order, and at most one handler runs per broadcast.
		if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
			BroadcastUtil.setUploadByWifiStatus(intent, context);
		} else if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
			BroadcastUtil.getInstallStatus(intent, context);
		} else if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent
				.getAction())) {
			BroadcastUtil.getDownloadStatus(intent, context);
		}
	}
}
