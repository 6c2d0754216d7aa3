/*
 * Shows a refund's amount, status and application time from the BackGoodsRecords passed under the
 * "backgoods" extra. onCreate copies the total amount, order status and creation time into fields
 * before setupViews writes them to the views. The close icon in the action menu simply goes back.
 */
package com.veldania.zmall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.veldania.zmall.bean.BackGoodsRecords;
import com.veldania.zmall.mygj.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TuiKuanDetailActivity extends BaseActivity {

    @InjectView(R.id.tuikuan_money)
    TextView mTvTKMoney;
    @InjectView(R.id.tuikuan_state)
    TextView mTvTKState;
    @InjectView(R.id.tuikuan_money_zfb)
    TextView mTvTKMoneyZFB;
    @InjectView(R.id.tuikuan_money_zsb)
    TextView mTvTKMoneyZSB;
    @InjectView(R.id.tuikuan_sq_time)
    TextView mTvTKSQTime;
	private BackGoodsRecords backGoodsRecords;
	private String totalAmount;
	private String orderStatus;
	private long createTime;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_tuikuandetail;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText("退款详情");
        Intent intent = getIntent();
		backGoodsRecords = (BackGoodsRecords) intent.getSerializableExtra("backgoods");
		totalAmount = backGoodsRecords.getTotal_amount();
		orderStatus = backGoodsRecords.getOrder_status();
		createTime = backGoodsRecords.getCreate_time();
		setupViews();
	}

    void setupViews() {
    	SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    	// Date(long) reads createTime as milliseconds since the epoch, and the formatter uses the
    	// device's default time zone, to minute precision.
    	Date date=new Date(createTime);
        mTvTKMoney.setText(totalAmount);
        // The same total is written to all three amount views.
        mTvTKMoneyZFB.setText(totalAmount);
        mTvTKMoneyZSB.setText(totalAmount);
        mTvTKState.setText(orderStatus);
        mTvTKSQTime.setText(sf.format(date));
    }
    
    @Override
	protected int getActionMenuIcon() {
		return R.drawable.icon_close;
	}
    
    @Override
	protected void onActionMenuClick(int id) {
		// Any action-menu id closes the screen after the base handling.
		super.onActionMenuClick(id);
		onBackPressed();
	}

}
