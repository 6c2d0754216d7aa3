package com.veldania.zmall.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The partner ("大资") account, built from the partner login's plain-text answer. Its JSON reads as
 * a UserInfo (userName, name), as the app keeps it in the user's place.
 */
public class DzUserInfo {
    private String type;
    @SerializedName("userName")
    private String username;
    @SerializedName("name")
    private String nickname;
    private String jinbi;
    private String truename;
    private String idcard;

    public void setType(String type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setJinbi(String jinbi) {
        this.jinbi = jinbi;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }
}
