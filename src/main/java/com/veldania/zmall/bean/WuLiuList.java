/*
 * Holds an order_flow list of WuLiuInfo entries plus the cancle_reason and cancle_status strings;
 * its StatusMessage type parameter is the class itself.
 */
package com.veldania.zmall.bean;

import java.util.List;

public class WuLiuList extends StatusMessage<WuLiuList> {
    private List<WuLiuInfo> order_flow;
    private String cancle_reason;
    private String cancle_status;

    public List<WuLiuInfo> getOrder_flow() {
        return order_flow;
    }

    public String getCancle_reason() {
        return cancle_reason;
    }

    public String getCancle_status() {
        return cancle_status;
    }
}
