/*
 * A server answer whose body is again a StoreInfo, pairing one shop with its goods list.
 */
package com.veldania.zmall.bean;

import java.util.List;

public class StoreInfo extends StatusMessage<StoreInfo> {
    private Store shop;
    private List<Goods> goods;

    public Store getShop() {
        return shop;
    }

    public List<Goods> getGoods() {
        return goods;
    }
}
