/*
 * A server answer whose body is again a Code, read as getBody().getCode().
 */
package com.veldania.zmall.bean;

public class Code extends StatusMessage<Code> {
    private String code;

    public String getCode() {
        return code;
    }
}
