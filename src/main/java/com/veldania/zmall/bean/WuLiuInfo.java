/*
 * One entry of an order's flow: a create_time held as a long, a remark and a username, all
 * read-only.
 */
package com.veldania.zmall.bean;

public class WuLiuInfo {
    private long create_time;
    private String remark;
    private String username;

    public long getCreate_time() {
        return create_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getUsername() {
        return username;
    }
}
