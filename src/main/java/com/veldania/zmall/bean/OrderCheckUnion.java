/*
 * A server answer whose body holds one boolean status, separate from the head's int status.
 */
package com.veldania.zmall.bean;

public class OrderCheckUnion extends StatusMessage<OrderCheckUnion> {
    private boolean status;

    public boolean getStatus() {
        return status;
    }
}
