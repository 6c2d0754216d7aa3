/*
 * Merges the server's expired and new ads into the stored splash cache, rewrites the whole store,
 * then stops. All the work runs on the main thread inside onStartCommand. The service cannot be
 * bound and is not restarted after being killed.
 */
package com.veldania.juli.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.veldania.juli.bean.AdvertBean;
import com.veldania.juli.request.report.AppData;
import com.veldania.juli.util.PreferenceStore;

import java.util.List;
import java.util.Map;

/**
 * Refreshes the splash ad cache after an ad flush: drops the ads the server reports expired
 * ("expired", ad_app_ids), stores the new ones ("flush") and pre-loads their images.
 */
public class RefreshService extends Service {

    private static final DisplayImageOptions PRELOAD = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Expired ids arrive as Integers while cache keys are strings, hence String.valueOf: 42
        // removes key "42". Ids that are not in the cache are simply ignored by remove.
        List<Integer> expired = (List<Integer>) intent.getSerializableExtra("expired");
        List<AdvertBean> flush = (List<AdvertBean>) intent.getSerializableExtra("flush");

        Map<String, String> cache = PreferenceStore.getCacheData(this);
        if (expired != null) {
            for (Integer id : expired) {
                cache.remove(String.valueOf(id));
            }
        }
        Gson gson = new Gson();
        if (flush != null) {
            for (AdvertBean advert : flush) {
                // A new ad whose ad_app_id is already stored replaces the old JSON. loadImage with
                // a null listener only fills the memory and disk caches, so the splash image is
                // ready later.
                cache.put(advert.getAd_app_id(), gson.toJson(advert));
                AppData.imageLoader.loadImage(advert.getImg_url(), PRELOAD, null);
            }
        }
        // Clearing and then writing back each entry makes the store equal the merged map. These
        // are separate apply calls, so a read in between can see a partly written cache.
        PreferenceStore.clearCacheData(this);
        for (Map.Entry<String, String> entry : cache.entrySet()) {
            PreferenceStore.putCacheData(entry.getKey(), entry.getValue(), this);
        }

        // Stops only if startId is the latest start, so a newer pending command is not cut short.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
