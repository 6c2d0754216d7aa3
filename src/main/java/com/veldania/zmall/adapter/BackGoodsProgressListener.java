/*
 * Opens the progress-query screen for a return record by starting CommonActivity with the title
 * 进度查询 and BackGoodsProgFragment, passing the record and a cancel type as intent extras.
 */
package com.veldania.zmall.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.veldania.zmall.bean.BackGoodsRecords;
import com.veldania.zmall.ui.activity.CommonActivity;
import com.veldania.zmall.ui.fragment.other.BackGoodsProgFragment;

class BackGoodsProgressListener implements View.OnClickListener {
  final BackGoodsRecordsAdapter adapter;
  final BackGoodsRecords records;

  BackGoodsProgressListener(BackGoodsRecordsAdapter adapter, BackGoodsRecords records) {
    this.adapter = adapter;
    this.records = records;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    bundle.putSerializable("backgoods", this.records);
    // The keys "backgoods" and "canceltype" must match what BackGoodsProgFragment reads; this
    // listener always sends the string "2".
    bundle.putString("canceltype", "2");
    intent.putExtras(bundle);
    CommonActivity.start(this.adapter.context, "进度查询", BackGoodsProgFragment.class, intent);
  }
}
