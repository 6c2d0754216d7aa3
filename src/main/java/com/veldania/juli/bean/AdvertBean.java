/*
 * Carries one ad as read from the server or the cache: its ids, image, click type and target URL.
 * It is Serializable so lists of it can travel in Intent extras, as RefreshService reads them.
 */
package com.veldania.juli.bean;

import java.io.Serializable;

public class AdvertBean implements Serializable {

    private String ad_app_id;
    private String ad_user_id;
    private String trans_id;
    private String img_url;
    private String type;
    private String event_url;
    private boolean splashClick;

    public String getAd_app_id() {
        return ad_app_id;
    }

    public String getAd_user_id() {
        return ad_user_id;
    }

    public String getTrans_id() {
        return trans_id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getType() {
        return type;
    }

    public String getEvent_url() {
        return event_url;
    }

    public boolean isSplashClick() {
        return splashClick;
    }
}
