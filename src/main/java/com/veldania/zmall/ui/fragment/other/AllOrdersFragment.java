/*
 * Lists back-goods records on top of BasePageListFragment and opens an order's detail web page
 * when a row is tapped. The overridden hooks supply the request address, the bean class, the
 * parsed rows and the adapter that the base list fragment works with. The list is reloaded on
 * every resume.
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

public class AllOrdersFragment extends BasePageListFragment<BackGoodsRecordsList> {

    private UserInfo userInfo;

    /**
     * The arguments are an empty Bundle, and the fragment reads nothing from them.
     */
    public static AllOrdersFragment newInstance() {
        AllOrdersFragment fragment = new AllOrdersFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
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
        // Reloading on each resume means the list is fetched again when the user returns from the
        // detail page.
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
    protected void onDataLoaded(BackGoodsRecordsList backGoodsRecordsList) {
        // The body of the reply replaces items outright.
        items = backGoodsRecordsList.getBody();
    }

    @Override
    protected String getUrl(int page) {
        // The page number comes from the currentPage field, not from the page argument.
        return String.format(ApiUrls.BACK_GOODS_RECORDS, currentPage);
    }

    @Override
    protected Class getBeanClass() {
        return BackGoodsRecordsList.class;
    }

    @Override
    public void onItemClick(AbsListView parent, View view, int position, long id) {
        // The row is read back from the adapter by position and cast to BackGoodsRecords. Its
        // order id fills the ORDER_DETAIL format for the web page.
        BackGoodsRecords backgood = (BackGoodsRecords)getAdapter().getItem(position);
        WebViewActivity.start(context, String.format(ApiUrls.ORDER_DETAIL, backgood.getOrder_id()));
    }
}
