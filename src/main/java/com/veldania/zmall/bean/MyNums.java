/*
 * A server answer whose body is again a MyNums, carrying counts of orders waiting for comment,
 * payment and receipt.
 */
package com.veldania.zmall.bean;

public class MyNums extends StatusMessage<MyNums> {
    private long waitComment;
    private long waitPay;
    private long waitRecevie;

    public long getWaitComment() {
        return waitComment;
    }

    public long getWaitPay() {
        return waitPay;
    }

    public long getWaitRecevie() {
        return waitRecevie;
    }
}
