package com.veldania.zmall.bean;

import java.io.Serializable;

public class Comments implements Serializable {
    private String comment_id;

    public String getComment_id() {
        return comment_id;
    }
}
