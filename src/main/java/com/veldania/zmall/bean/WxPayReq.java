/*
 * Plain holder of seven string fields with getters only. The field for the key package is named
 * packageX because package is a Java keyword; the annotation keeps the JSON name, so Gson reads
 * and writes it as package.
 */
package com.veldania.zmall.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat app-pay parameters handed over by the pay page.
 */
public class WxPayReq {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * The timestamp is kept as text, not as a number.
     */
    private String timestamp;
    @SerializedName("package")
    private String packageX;
    private String paySign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPaySign() {
        return paySign;
    }
}
