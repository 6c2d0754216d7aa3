/*
 * Shortcut menu screen. It binds seven buttons, but only the refund-record and mall-news buttons
 * get a click listener. Each of those opens CommonActivity with a fixed title and the fragment
 * class to host.
 */
package com.veldania.zmall.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.fragment.refund.RefundRecordFragment;
import com.veldania.zmall.ui.fragment.store.MallNewsFragment;

public class MoreServiceActivity extends BaseActivity implements
		View.OnClickListener {
	@InjectView(R.id.wuliu)
	Button mBtnWuLiu;
	@InjectView(R.id.backgoodsrecords)
	Button mBtnBackGoodsRec;
	@InjectView(R.id.helpcenter)
	Button mBtnHelp;
	@InjectView(R.id.kuaixun)
	Button mBtnKuaiXun;
	@InjectView(R.id.mycolection)
	Button mBtnMyCole;
	@InjectView(R.id.lianxikefu)
	Button mBtnLianXi;
	@InjectView(R.id.advices)
	Button mBtnAdvices;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText("更多便捷");
		setupListeners();
	}

	/**
	 * Only these two buttons get this activity as listener, so onClick only ever receives their
	 * ids. The other five bound buttons have no listener set here.
	 */
	void setupListeners() {
		mBtnBackGoodsRec.setOnClickListener(this);
		mBtnKuaiXun.setOnClickListener(this);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_moreservice;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backgoodsrecords:
			CommonActivity.start(context, "退货记录", RefundRecordFragment.class);
			break;
		case R.id.kuaixun:
			CommonActivity.start(context, "商城快讯", MallNewsFragment.class);
			break;
		// Any other id lands here and does nothing.
		default:
			break;
		}
	}

}
