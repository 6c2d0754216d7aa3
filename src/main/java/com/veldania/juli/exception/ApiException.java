/*
 * Volley error carrying a server response Head. Only the Head constructor is public; it uses the
 * head's message as the error message, so a null head throws before the field is set.
 */
package com.veldania.juli.exception;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.veldania.zmall.bean.Head;

/**
 * 服务端错误码
 */
public final class ApiException extends VolleyError {

    private Head head;

    private ApiException(String exceptionMessage) {
        super(exceptionMessage);
    }

    public ApiException(Head head) {
        super(head.getMessage());
        this.head = head;
    }

    private ApiException(NetworkResponse response) {
        super(response);
    }

    /**
     * Returns null for errors built by the private constructors.
     */
    public final Head getHead() {
        return head;
    }
}
