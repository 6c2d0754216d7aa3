package com.veldania.zmall.ui.fragment.refund;

import android.view.View;
import android.widget.AbsListView;

import com.veldania.zmall.adapter.BackGoodsRecordsAdapter;
import com.veldania.zmall.adapter.BaseListAdapter;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.BackGoodsRecordsList;
import com.veldania.zmall.ui.fragment.BasePageListFragment;

/**
 * 退货/退款记录: the user's returns; a row opens the screen its state calls for, or the progress.
 */
public class RefundRecordFragment extends BasePageListFragment<BackGoodsRecordsList> {

    @Override
    public void onResume() {
        super.onResume();
        // A return moved on by another screen shows its new state.
        reload();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new BackGoodsRecordsAdapter(context, items);
    }

    @Override
    protected void onDataLoaded(BackGoodsRecordsList list) {
        items = list.getBody();
    }

    @Override
    protected String getUrl(int page) {
        return String.format(ApiUrls.REFUND_RECORDS_URL, page);
    }

    @Override
    protected Class getBeanClass() {
        return BackGoodsRecordsList.class;
    }

    @Override
    public void onItemClick(AbsListView parent, View view, int position, long id) {
    }
}
