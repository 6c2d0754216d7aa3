/*
 * Shows progress or logistics entries as a list. fillView re-binds the three text fields to the
 * current row, then fills in the formatted time, the remark and the user name. The remark in the
 * first row is drawn in a distinct colour from the rest.
 */
package com.veldania.zmall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.veldania.zmall.bean.WuLiuInfo;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.util.ButtonCountdown;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class BackGoodsProgAdapter extends BaseListAdapter<WuLiuInfo> {

    @InjectView(R.id.jindu_time)
    TextView mTvTime;

    @InjectView(R.id.reson)
    TextView mTvReson;

    @InjectView(R.id.jindu_jingban)
    TextView mTvPerson;

    public BackGoodsProgAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wuliu_list_item;
    }

    @SuppressLint("NewApi")
    @Override
    public View fillView(int position, View view, ViewHolder vh) {

        ButterKnife.inject(this,view);

        WuLiuInfo wuLiuInfo = items.get(position);
        // Both branches set a colour because recycled rows would otherwise keep the first row's
        // colour at later positions.
        if (position == 0) {
            mTvReson.setTextColor(context.getResources().getColor(R.color.red_first_line));
        } else {
            mTvReson.setTextColor(context.getResources().getColor(R.color.black_first_line));
        }
        // The create time is formatted with a pattern giving year, month, day, hours and minutes.
        mTvTime.setText(ButtonCountdown.formatTime(wuLiuInfo.getCreate_time(),"yyyy-MM-dd HH:mm"));
        mTvReson.setText(wuLiuInfo.getRemark());
        mTvPerson.setText(wuLiuInfo.getUsername());

        return view;
    }
}
