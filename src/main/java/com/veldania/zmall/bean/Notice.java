/*
 * One mall notice: its code and the title that NoticeListAdapter shows.
 */
package com.veldania.zmall.bean;

public class Notice {
    private String code;
    private String title;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }
}
