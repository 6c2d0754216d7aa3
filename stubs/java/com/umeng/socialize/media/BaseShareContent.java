/*
 * Stand-in for Umeng share's BaseShareContent, the common part of the platforms' share contents:
 * setShareContent, setTitle, setTargetUrl, setShareMedia.
 */
package com.umeng.socialize.media;

public abstract class BaseShareContent implements UMediaObject {
    private String text;
    private String title;
    private String targetUrl;
    private UMediaObject image;

    public void setShareContent(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setShareMedia(UMediaObject image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }
}
