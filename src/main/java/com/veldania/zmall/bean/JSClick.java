package com.veldania.zmall.bean;

/**
 * A page's request through onJSClick: what to do (type), the data and the script function that
 * takes the answer.
 */
public class JSClick {
    private String type;
    private String content;
    private String callback;
    private transient boolean encrypt;
    private transient boolean getUser;

    public void init() {
        encrypt = "encrypt".equals(type);
        getUser = "getUser".equals(type);
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public boolean isGetUser() {
        return getUser;
    }

    public String getContent() {
        return content;
    }

    public String getCallback() {
        return callback;
    }
}
