/*
 * Holds one order record with its goods in items. It is Serializable so ProgressClickListener can
 * put it in a Bundle, which also requires Goods to be Serializable, and the listeners read
 * getOrder_id from it.
 */
package com.veldania.zmall.bean;

import java.io.Serializable;
import java.util.List;

public class BackGoodsRecords implements Serializable {
    private String order_id;
    private String order_sn;
    private String order_status;
    private String total_amount;
    private long create_time;
    private List<Goods> items;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public long getCreate_time() {
        return create_time;
    }

    public List<Goods> getItems() {
        return items;
    }
}
