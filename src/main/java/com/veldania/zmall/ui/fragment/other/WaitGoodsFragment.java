/*
 * Lists orders from WAIT_GOODS_LIST, parsed as a WaitPayList and shown through a WaitGoodsAdapter
 * in its own activity_waitgoods layout. Loading is switched on when the view is created, and the
 * list reloads on every resume. Tapping a row opens that order's detail page in a web view.
 */
package com.veldania.zmall.ui.fragment.other;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.veldania.zmall.adapter.BaseListAdapter;
import com.veldania.zmall.adapter.WaitGoodsAdapter;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.application.AppControler;
import com.veldania.zmall.bean.UserInfo;
import com.veldania.zmall.bean.WaitPay;
import com.veldania.zmall.bean.WaitPayList;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.WebViewActivity;
import com.veldania.zmall.ui.fragment.BasePageListFragment;

public class WaitGoodsFragment extends BasePageListFragment<WaitPayList> {

	private UserInfo userInfo;
	private String filter;


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		userInfo = AppControler.getInstance().getUserInfo();
		setLoadEnabled(true, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		reload();
	}

	@Override
	protected BaseListAdapter createAdapter() {
		return new WaitGoodsAdapter(context, items);
	}

	@Override
	protected void onDataLoaded(WaitPayList waitPayList) {
		items = waitPayList.getBody();
	}

	@Override
	protected String getUrl(int page) {
		// With no arguments, String.format only resolves escapes in the constant, and the page
		// number is not used, so every load asks for the same address.
		return String.format(ApiUrls.WAIT_GOODS_LIST);
	}

	@Override
	protected Class getBeanClass() {
		return WaitPayList.class;
	}


	@Override
	public void onItemClick(AbsListView parent, View view, int position, long id) {
		// Rows are read as WaitPay, and their order_id fills ORDER_DETAIL.
		WaitPay waitPay = (WaitPay) getAdapter().getItem(position);
		WebViewActivity.start(context, String.format(ApiUrls.ORDER_DETAIL, waitPay.getOrder_id()));
	}

	@Override
	protected int getContentViewResId() {
		return R.layout.activity_waitgoods;
	}

}
