/*
 * Shows a paged list of back-goods records from the BACK_GOODS_RECORDS address, parsed into a
 * BackGoodsRecordsList and drawn by an AllOrdersAdapter. getUrl and getBeanClass tell the base
 * list fragment where to load from and what to parse into. onDataLoaded takes the parsed body as
 * the new items. The list reloads on every resume, and tapping a row opens that record's order
 * detail page in a web view.
 */
package com.veldania.zmall.ui.fragment.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;

import com.veldania.zmall.adapter.AllOrdersAdapter;
import com.veldania.zmall.adapter.BaseListAdapter;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.application.AppControler;
import com.veldania.zmall.bean.BackGoodsRecords;
import com.veldania.zmall.bean.BackGoodsRecordsList;
import com.veldania.zmall.bean.UserInfo;
import com.veldania.zmall.ui.activity.WebViewActivity;
import com.veldania.zmall.ui.fragment.BasePageListFragment;

public class BackGoodsRecordsFragment extends BasePageListFragment<BackGoodsRecordsList> {
	
	private UserInfo userInfo;
	private String searchKey;

	/**
	 * Sets an empty arguments Bundle so getArguments() returns non-null for this fragment.
	 */
	public static BackGoodsRecordsFragment newInstance() {
		BackGoodsRecordsFragment fragment = new BackGoodsRecordsFragment();
		fragment.setArguments(new Bundle());
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userInfo = AppControler.getInstance().getUserInfo();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads every time the fragment resumes, including on return from the detail web view.
		reload();
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	
	@Override
	protected BaseListAdapter createAdapter() {
		return new AllOrdersAdapter(context, items);
	}
	
	@Override
	protected void onDataLoaded(BackGoodsRecordsList mList) {
		// The body replaces items as a whole; nothing is appended here.
		items = mList.getBody();
	}
	
	@Override
	protected String getUrl(int page) {
		// The format slot is filled from the inherited currentPage field; the page parameter is
		// not read.
		return String.format(ApiUrls.BACK_GOODS_RECORDS, currentPage);
	}
	 
	@Override
	protected Class getBeanClass() {
		return BackGoodsRecordsList.class;
	}

	@Override
	public void onItemClick(AbsListView parent, View view, int position, long id){
		// The cast assumes every adapter item is a BackGoodsRecords, whose order_id fills
		// ORDER_DETAIL.
		BackGoodsRecords backGoodsRecords = (BackGoodsRecords)getAdapter().getItem(position);
		WebViewActivity.start(context, String.format(ApiUrls.ORDER_DETAIL, backGoodsRecords.getOrder_id()));
	}
	
}
