/*
 * Holds a type string and an int count, both read-only.
 */
package com.veldania.zmall.bean;

public class Score {
    private String type;
    private int num;

    public String getType() {
        return type;
    }

    public int getNum() {
        return num;
    }
}
