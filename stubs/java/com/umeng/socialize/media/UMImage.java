/*
 * Stand-in for Umeng share's UMImage: an image given as a resource id or a URL.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {
    private final int resourceId;
    private final String url;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.resourceId = 0;
        this.url = url;
    }
}
