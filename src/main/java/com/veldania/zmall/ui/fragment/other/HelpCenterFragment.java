/*
 * Lists help topics from the fixed HELP_LIST address in a HelpCenterAdapter and opens a topic's
 * detail page in a web view when it is tapped. Loading starts once, when the view is created, not
 * on resume.
 */
package com.veldania.zmall.ui.fragment.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;

import com.veldania.zmall.adapter.BaseListAdapter;
import com.veldania.zmall.adapter.HelpCenterAdapter;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.HelpList;
import com.veldania.zmall.ui.activity.WebViewActivity;
import com.veldania.zmall.ui.fragment.BasePageListFragment;

public class HelpCenterFragment extends BasePageListFragment<HelpList> {

	@Override
	protected BaseListAdapter createAdapter() {
		return new HelpCenterAdapter(context, items);
	}

	@Override
	protected void onDataLoaded(HelpList helpList) {
		items = helpList.getBody();
	}

	@Override
	protected String getUrl(int page) {
		// The same address is returned for every page number.
		return ApiUrls.HELP_LIST;
	}

	@Override
	protected Class getBeanClass() {
		return HelpList.class;
	}

	@Override
	public void onItemClick(AbsListView parent, View view, int position, long id) {
		// Each row item is cast to HelpList, the same type as the whole response, and its id fills
		// HELP_DETAIL_URL.
		WebViewActivity.start(context, String.format(ApiUrls.HELP_DETAIL_URL, ((HelpList) getAdapter().getItem(position)).getId()));
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The load flags are set before reload, so the first load already runs with them.
		setLoadEnabled(false, false);
		reload();
	}
}
