package com.veldania.zmall.bean;

/**
 * Status part of a server answer. Most endpoints answer with status and message, the login ones
 * with code and desc, the balance with stat; 200 means success in each.
 */
public class Head {

    private int status;
    private String message;
    private int code;
    private String desc;
    private int stat;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public int getStat() {
        return stat;
    }
}
