/*
 * Routes a tap on a return record to one of three screens by the record's status, and always hands
 * the record over under the key "backgoods".
 */
package com.veldania.zmall.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.veldania.zmall.bean.BackGoodsRecords;
import com.veldania.zmall.ui.activity.ShenHeResultActivity;
import com.veldania.zmall.ui.activity.TianXieBackGoodsInfoActivity;
import com.veldania.zmall.ui.activity.TuiKuanDetailActivity;

/**
 * Picks the target screen by order status: 13 opens the review result, 12 the return info form,
 * any other the refund detail.
 */
class BackGoodsRecordsClickListener implements View.OnClickListener {
  final BackGoodsRecordsAdapter adapter;
  final BackGoodsRecords records;

  BackGoodsRecordsClickListener(BackGoodsRecordsAdapter adapter, BackGoodsRecords records) {
    this.adapter = adapter;
    this.records = records;
  }

  @Override
  public void onClick(View v) {
    Intent intent = null;
    Bundle bundle = new Bundle();
    bundle.putSerializable("backgoods", this.records);
    // Status is matched as a string, so "13" and "12" must arrive in exactly that form. A null
    // status throws NullPointerException from the string switch, and any other value, such as
    // "11", falls through to the refund detail.
    switch (this.records.getOrder_status()) {
      case "13": {
        intent = new Intent(this.adapter.context, ShenHeResultActivity.class);
        break;
      }
      case "12": {
        intent = new Intent(this.adapter.context, TianXieBackGoodsInfoActivity.class);
        break;
      }
      default: {
        intent = new Intent(this.adapter.context, TuiKuanDetailActivity.class);
        break;
      }
    }
    // Every branch assigns intent, so it is never null here.
    intent.putExtras(bundle);
    this.adapter.context.startActivity(intent);
  }
}
