/*
 * A tap on the call control passes the captured goods' telephone number and the adapter's context
 * to KeyboardUtil.callPhone, reading the number at click time.
 */
package com.veldania.zmall.adapter;

import android.view.View;

import com.veldania.zmall.bean.Goods;
import com.veldania.zmall.util.KeyboardUtil;

class BackGoodsCallListener implements View.OnClickListener {
  final BackGoodsAdapter adapter;
  final Goods goods;

  BackGoodsCallListener(BackGoodsAdapter adapter, Goods goods) {
    this.adapter = adapter;
    this.goods = goods;
  }

  @Override
  public void onClick(View v) {
    KeyboardUtil.callPhone(this.adapter.context, this.goods.getTelephone());
  }
}
