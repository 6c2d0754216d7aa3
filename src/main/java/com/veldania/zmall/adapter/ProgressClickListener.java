/*
 * On a tap, packs the order record and the cancel type into a Bundle and opens the progress
 * fragment in CommonActivity under the title 进度查询.
 */
package com.veldania.zmall.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.veldania.zmall.bean.BackGoodsRecords;
import com.veldania.zmall.ui.activity.CommonActivity;
import com.veldania.zmall.ui.fragment.other.BackGoodsProgFragment;

/**
 * "进度查询" on a cancelled order opens the progress screen with canceltype 1 (an order
 * cancellation; return records pass 2).
 */
class ProgressClickListener implements View.OnClickListener {
    final AllOrdersAdapter adapter;
    final BackGoodsRecords records;

    ProgressClickListener(AllOrdersAdapter adapter, BackGoodsRecords records) {
        this.adapter = adapter;
        this.records = records;
    }

    @Override
    public void onClick(View v) {
        // The Intent only carries the extras, and CommonActivity.start receives the fragment class
        // separately.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // This works because BackGoodsRecords and the Goods in its items both implement
        // Serializable.
        bundle.putSerializable("backgoods", records);
        // The cancel type is stored as the string "1", not as an int.
        bundle.putString("canceltype", "1");
        intent.putExtras(bundle);
        CommonActivity.start(adapter.context, "进度查询", BackGoodsProgFragment.class, intent);
    }
}
