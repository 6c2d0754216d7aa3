/*
 * Carries a goods' id, name and image address, exposed through getters only.
 */
package com.veldania.zmall.bean;

public class Comment {
    private String gd_id;
    private String gd_name;
    private String gd_img;

    public String getGd_id() {
        return gd_id;
    }

    public String getGd_name() {
        return gd_name;
    }

    public String getGd_img() {
        return gd_img;
    }
}
