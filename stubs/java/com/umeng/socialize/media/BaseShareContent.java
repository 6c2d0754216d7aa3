/*
 * Stand-in for Umeng share's BaseShareContent, the common part of the platforms' share contents:
 * setShareContent = d(String), setTitle = a(String), setTargetUrl = b(String), setShareMedia = a(UMediaObject).
 */
package com.umeng.socialize.media;

public abstract class BaseShareContent implements UMediaObject {
    private String text;
    private String title;
    private String targetUrl;
    private UMediaObject image;

    public void d(String text) {
        this.text = text;
    }

    public void a(String title) {
        this.title = title;
    }

    public void b(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void a(UMediaObject image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }
}
