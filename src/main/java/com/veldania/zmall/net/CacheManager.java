/*
 * Lazily created singleton that wraps a Volley ImageLoader over the shared request queue and a
 * DiskBitmapCache bound to the application context.
 */
package com.veldania.zmall.net;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;
import com.veldania.juli.image.cache.DiskBitmapCache;
import com.veldania.zmall.application.AppControler;

/**
 * Loads images through the app's Volley queue, cached on disk.
 */
public class CacheManager {

    private static CacheManager instance;
    private final ImageLoader imageLoader;

    private CacheManager() {
        // RequestQueueHelper.init must have run first, as the queue is read only once, here.
        imageLoader = new ImageLoader(RequestQueueHelper.getRequestQueue(),
                new DiskBitmapCache(AppControler.getInstance(), "images", 10 * 1024 * 1024, Bitmap.CompressFormat.PNG, 100));
    }

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public void loadImage(String url, ImageLoader.ImageListener listener) {
        // Volley's ImageLoader.get must be called on the main thread.
        imageLoader.get(url, listener);
    }
}
