/*
 * Lists the mall's notices page by page from NOTICE_LIST_URL. Each answer's body becomes the
 * items, and a row click opens that notice's detail page, whose url is filled with the notice
 * code.
 */
package com.veldania.zmall.ui.fragment.store;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.veldania.zmall.adapter.BaseListAdapter;
import com.veldania.zmall.adapter.NoticeListAdapter;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.Notice;
import com.veldania.zmall.bean.NoticeList;
import com.veldania.zmall.ui.activity.WebViewActivity;
import com.veldania.zmall.ui.fragment.BasePageListFragment;

/**
 * 商城快讯: the mall's notices; a row opens the notice page.
 */
public class MallNewsFragment extends BasePageListFragment<NoticeList> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page is requested as soon as the view exists.
        reload();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        // items may still be null here, because it is filled by onDataLoaded.
        return new NoticeListAdapter(context, items);
    }

    @Override
    protected void onDataLoaded(NoticeList list) {
        // Each loaded page replaces items with the answer's body.
        items = list.getBody();
    }

    @Override
    protected String getUrl(int page) {
        return String.format(ApiUrls.NOTICE_LIST_URL, page);
    }

    @Override
    protected Class getBeanClass() {
        return NoticeList.class;
    }

    @Override
    public void onItemClick(AbsListView parent, View view, int position, long id) {
        // The item is read through the list view, so it comes from whichever adapter the list
        // actually holds.
        Notice notice = (Notice) parent.getItemAtPosition(position);
        WebViewActivity.start(context, String.format(ApiUrls.NOTICE_DETAIL_URL, notice.getCode()));
    }
}
