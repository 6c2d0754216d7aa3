/*
 * Read-only user record: no setter or constructor assigns its four strings, so values arrive only
 * by reflection, as Gson fills fields.
 */
package com.veldania.zmall.bean;

public class UserInfo extends StatusMessage<UserInfo> {
    private String userId;
    private String userName;
    private String name;
    private String image;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
