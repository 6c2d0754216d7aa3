/*
 * One order with its goods, all read-only; the amount and status are kept as strings, so callers
 * must parse them before any arithmetic or comparison.
 */
package com.veldania.zmall.bean;

import java.util.List;

public class WaitPay {
    private String order_id;
    private String order_sn;
    private String total_amount;
    private String order_status;
    private List<Goods> items;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getOrder_status() {
        return order_status;
    }

    /**
     * Returns the stored list itself, so callers see and can change the same list.
     */
    public List<Goods> getItems() {
        return items;
    }
}
