/*
 * Lists the flash-sale goods page by page from SCAREBUY_LIST_URL. Each answer's body becomes the
 * items, and a row click opens that goods' flash-sale page, whose url is filled with its gd_id.
 */
package com.veldania.zmall.ui.fragment.store;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.veldania.zmall.adapter.BaseListAdapter;
import com.veldania.zmall.adapter.StoreGoodsAdapter;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.GoodList;
import com.veldania.zmall.bean.Goods;
import com.veldania.zmall.ui.activity.WebViewActivity;
import com.veldania.zmall.ui.fragment.BasePageListFragment;

/**
 * 限时抢购: the goods on flash sale; a row opens its flash-sale page.
 */
public class NLimitTimeBuyingFragment extends BasePageListFragment<GoodList> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page is requested as soon as the view exists.
        reload();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        // items may still be null here, because it is filled by onDataLoaded.
        return new StoreGoodsAdapter(context, items);
    }

    @Override
    protected void onDataLoaded(GoodList list) {
        // Each loaded page replaces items with the answer's body.
        items = list.getBody();
    }

    @Override
    protected String getUrl(int page) {
        return String.format(ApiUrls.SCAREBUY_LIST_URL, page);
    }

    @Override
    protected Class getBeanClass() {
        return GoodList.class;
    }

    @Override
    public void onItemClick(AbsListView parent, View view, int position, long id) {
        // The item is read through the list view rather than directly from the adapter.
        Goods goods = (Goods) parent.getItemAtPosition(position);
        WebViewActivity.start(context, String.format(ApiUrls.SCAREBUY_URL, goods.getGd_id()));
    }
}
