/*
 * Two-list filter screen: shelves on the left and a chosen shelf's items on the right, both shown
 * through ShelfCateListAdapter. loadData shows the loading view and sends a request whose answer
 * goes to FilterResponseListener, together with a FilterViewType naming the kind of request. Here
 * only the shelf list is requested, and taps on it go to FilterItemClickListener.
 */
package com.veldania.zmall.ui.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.veldania.zmall.adapter.ShelfCateListAdapter;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.ShelfList;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.fragment.BaseFragment;

/**
 * The shelves on the left; the filter items of the chosen shelf on the right.
 */
public class FilterFragment extends BaseFragment {

    /**
     * Tag carried with each request to FilterResponseListener: category for the shelf request made
     * here, detail for the other kind.
     */
    enum FilterViewType {
        category, detail
    }

    ShelfCateListAdapter cateListAdapter;
    ShelfCateListAdapter itemListAdapter;
    View mLlLoading;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_filter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLlLoading = view.findViewById(R.id.ll_loading);
        ListView cateList = (ListView) view.findViewById(R.id.lv_filter_cate);
        cateListAdapter = new ShelfCateListAdapter(context, null);
        cateList.setAdapter(cateListAdapter);
        cateList.setOnItemClickListener(new FilterItemClickListener(this));
        itemListAdapter = new ShelfCateListAdapter(context, null);
        ((ListView) view.findViewById(R.id.lv_filter_items)).setAdapter(itemListAdapter);
        loadData(ApiUrls.SHELF_CATEGORY_URL, FilterViewType.category);
    }

    void loadData(String url, FilterViewType type) {
        // Shown at the start of every load, not only the first one.
        mLlLoading.setVisibility(View.VISIBLE);
        executeRequest(url, ShelfList.class, new FilterResponseListener(this, type), errorListener());
    }
}
