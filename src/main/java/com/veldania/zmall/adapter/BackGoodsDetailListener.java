/*
 * Opens BackGoodsServiceActivity for the tapped goods and passes the whole Goods object as a
 * Serializable extra.
 */
package com.veldania.zmall.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.veldania.zmall.bean.Goods;
import com.veldania.zmall.ui.activity.BackGoodsServiceActivity;

class BackGoodsDetailListener implements View.OnClickListener {
  final BackGoodsAdapter adapter;
  final Goods goods;

  BackGoodsDetailListener(BackGoodsAdapter adapter, Goods goods) {
    this.adapter = adapter;
    this.goods = goods;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(this.adapter.context, BackGoodsServiceActivity.class);
    Bundle bundle = new Bundle();
    // The receiving activity must read the extra under this same key "b"; renaming it on one side
    // only loses the goods.
    bundle.putSerializable("b", this.goods);
    intent.putExtras(bundle);
    this.adapter.context.startActivity(intent);
  }
}
