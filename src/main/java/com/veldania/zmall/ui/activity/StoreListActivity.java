/*
 * Lists shops: on creation it sets the title and issues one GET to the shop-list URL, parsing the
 * result into ShopList and passing this activity to StoreListResponseListener; start opens the
 * screen from any context.
 */
package com.veldania.zmall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.ShopList;
import com.veldania.zmall.mygj.R;

/**
 * 店铺列表
 */
public class StoreListActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("店铺列表");
        requestGet(ApiUrls.SHOP_LIST_URL, ShopList.class, new StoreListResponseListener(this), getErrorListener());
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, StoreListActivity.class));
    }
}
