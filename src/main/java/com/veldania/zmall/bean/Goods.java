/*
 * A goods row that can also serve as a server answer whose body is a Goods. Besides the goods
 * fields, it carries order fields such as order_id, order_sn and item_id. It is Serializable so
 * the goods inside a BackGoodsRecords can go into a Bundle with it.
 */
package com.veldania.zmall.bean;

import java.io.Serializable;

public class Goods extends StatusMessage<Goods> implements Serializable {
    private String gd_id;
    private String gd_name;
    private String gd_img;
    /**
     * The price is kept as a String, and the adapters print it after '¥' without formatting.
     */
    private String gd_price;
    private int gd_num;
    private long create_time;
    private String order_id;
    private String order_sn;
    private String item_id;
    private String telephone;
    private String saleAttrs;

    public String getGd_id() {
        return gd_id;
    }

    public String getGd_name() {
        return gd_name;
    }

    public String getGd_img() {
        return gd_img;
    }

    public String getGd_price() {
        return gd_price;
    }

    public int getGd_num() {
        return gd_num;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getSaleAttrs() {
        return saleAttrs;
    }
}
