/*
 * Stand-in for Umeng share's UMSocialService: getConfig(), setShareContent(text), setShareMedia(media),
 * openShare(activity, direct). Keeps the text and media it is given; openShare shows a plain dialog with
 * the content's title and the configured platforms.
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMediaObject;

import java.util.ArrayList;
import java.util.List;

public class UMSocialService {
    private final SocializeConfig config = new SocializeConfig();
    private final List<UMediaObject> media = new ArrayList<>();
    private String text;

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareContent(String text) {
        this.text = text;
    }

    public void setShareMedia(UMediaObject media) {
        this.media.add(media);
    }

    /**
     * The dialog is built on the next turn of the main loop, as the SDK's panel reads the content
     * only when it is used: ShareHelper opens the share before it sets the content.
     */
    public void openShare(final Activity activity, boolean directShare) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String[] names = new String[config.platforms.length];
            for (int i = 0; i < names.length; i++) {
                names[i] = config.platforms[i].toString();
            }
            new AlertDialog.Builder(activity)
                    .setTitle(title())
                    .setItems(names, null)
                    .setNegativeButton("取消", null)
                    .show();
        });
    }

    private String title() {
        for (UMediaObject item : media) {
            if (item instanceof BaseShareContent && ((BaseShareContent) item).getTitle() != null) {
                return ((BaseShareContent) item).getTitle();
            }
        }
        return text;
    }
}
