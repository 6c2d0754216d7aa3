/*
 * Fills each return-record row from a BackGoodsRecords entry and its first goods item. The goods
 * picture loads through CacheManager, with ic_default shown while loading and on error. New click
 * listeners, holding the adapter and the record, are set each time a row is bound.
 */
package com.veldania.zmall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.veldania.zmall.bean.BackGoodsRecords;
import com.veldania.zmall.bean.Goods;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.net.CacheManager;

import java.util.List;

/**
 * Rows of the return records: the returned goods, the refund amount and the state; the goods
 * area opens the screen the state calls for, the button the progress.
 */
public class BackGoodsRecordsAdapter extends BaseListAdapter<BackGoodsRecords> {

    public BackGoodsRecordsAdapter(Context context, List<BackGoodsRecords> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refund_record_list_item;
    }

    @Override
    public View fillView(int position, View view, ViewHolder vh) {
        BackGoodsRecords records = items.get(position);
        // Only the first goods item is shown; a record with an empty items list throws
        // IndexOutOfBoundsException here.
        Goods goods = records.getItems().get(0);
        ((TextView) vh.findView(R.id.record_order_sn)).setText("订单号：" + records.getOrder_sn());
        ((TextView) vh.findView(R.id.record_status)).setText(statusText(records.getOrder_status()));
        ((TextView) vh.findView(R.id.record_gd_name)).setText(goods.getGd_name());
        ((TextView) vh.findView(R.id.record_gd_num)).setText("退货数量：" + goods.getGd_num());
        ((TextView) vh.findView(R.id.record_amount)).setText("退款金额：￥" + records.getTotal_amount());
        CacheManager.getInstance().loadImage(goods.getGd_img(),
                ImageLoader.getImageListener((ImageView) vh.findView(R.id.record_gd_pic), R.drawable.ic_default, R.drawable.ic_default));
        // Listeners are replaced on every bind because rows are recycled; otherwise a reused row
        // would keep the previous record's listeners.
        vh.findView(R.id.ll_record).setOnClickListener(new BackGoodsRecordsClickListener(this, records));
        vh.findView(R.id.record_progress).setOnClickListener(new BackGoodsProgressListener(this, records));
        return view;
    }

    // The states BackGoodsRecordsClickListener tells apart, named after the screen each opens.
    private static String statusText(String status) {
        // A switch on a String throws NullPointerException for a null status. Any code other than
        // "12" or "13" shows the third text.
        switch (status) {
            case "12":
                return "待填写退货信息";
            case "13":
                return "审核未通过";
            default:
                return "退款处理中";
        }
    }
}
