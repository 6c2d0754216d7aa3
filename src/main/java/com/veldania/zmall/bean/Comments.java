/*
 * One comment with its id, the commenter's username and the text. It is Serializable, so it can
 * travel in a Bundle.
 */
package com.veldania.zmall.bean;

import java.io.Serializable;

public class Comments implements Serializable {
    private String comment_id;
    private String username;
    private String content;

    public String getComment_id() {
        return comment_id;
    }

    public String getUsername() {
        return username;
    }

    public String getContent() {
        return content;
    }
}
