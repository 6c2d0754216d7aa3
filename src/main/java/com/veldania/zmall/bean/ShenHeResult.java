/*
 * A server answer whose body is again a ShenHeResult, giving a refuse reason and a telephone
 * number.
 */
package com.veldania.zmall.bean;

public class ShenHeResult extends StatusMessage<ShenHeResult> {
    private String refuse_reason;
    private String telephone;

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public String getTelephone() {
        return telephone;
    }
}
