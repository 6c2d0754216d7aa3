package com.veldania.zmall.ui.fragment.refund;

import android.view.View;
import android.widget.AbsListView;

import com.veldania.zmall.adapter.BackGoodsAdapter;
import com.veldania.zmall.adapter.BaseListAdapter;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.GoodList;
import com.veldania.zmall.ui.fragment.BasePageListFragment;

/**
 * 退货-订单列表: the items of the user's orders that can still be returned; a row opens the return
 * form (BackGoodsServiceActivity) or calls the seller.
 */
public class ReturnOrderFragment extends BasePageListFragment<GoodList> {

    @Override
    public void onResume() {
        super.onResume();
        // An item returned meanwhile drops off the list.
        reload();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new BackGoodsAdapter(context, items);
    }

    @Override
    protected void onDataLoaded(GoodList goodList) {
        items = goodList.getBody();
    }

    @Override
    protected String getUrl(int page) {
        return String.format(ApiUrls.RETURN_ITEMS_URL, page);
    }

    @Override
    protected Class getBeanClass() {
        return GoodList.class;
    }

    @Override
    public void onItemClick(AbsListView parent, View view, int position, long id) {
    }
}
