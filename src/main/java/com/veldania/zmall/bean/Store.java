/*
 * One shop: a numeric id, a name, a logo and a slogan, as shown by MyFavStoreListAdapter, plus a
 * background image, a customer service address and a favourite flag, all read through getters.
 */
package com.veldania.zmall.bean;

public class Store {
    private int shop_id;
    private String shop_name;
    private String shop_logo;
    private String shop_propaganda;
    private String shop_bg_img_url;
    private String customer_service_url;
    /**
     * This is a primitive boolean, so it stays false unless the data sets it.
     */
    private boolean favorite;

    public int getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public String getShop_propaganda() {
        return shop_propaganda;
    }

    public String getShop_bg_img_url() {
        return shop_bg_img_url;
    }

    public String getCustomer_service_url() {
        return customer_service_url;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
