package com.veldania.zmall.bean;

/**
 * The envelope of every server answer: a head with the status and a body with the payload.
 */
public class StatusMessage<T> {

    private Head head;
    private T body;

    public Head getHead() {
        return head;
    }

    public T getBody() {
        return body;
    }
}
