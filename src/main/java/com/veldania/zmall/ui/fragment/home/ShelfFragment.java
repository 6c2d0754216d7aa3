/*
 * Category tab. clickRefresh shows loading and requests the top categories; a tap on one
 * (ShelfCateClickListener) requests its sub-categories, and a tap in the grid
 * (ShelfItemClickListener) opens a search for that sub-category. Both requests go through
 * loadData, which passes a ShelfViewType to ShelfResponseListener so that one listener handles
 * both kinds of answer.
 */
package com.veldania.zmall.ui.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.veldania.zmall.adapter.ShelfCateListAdapter;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.ShelfList;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.fragment.BaseFragment;

/**
 * The category tab: top categories on the left, the chosen one's sub-categories in the grid.
 */
public class ShelfFragment extends BaseFragment {

    /**
     * category marks the top-level request; detail marks the request for one category's
     * sub-categories.
     */
    enum ShelfViewType {
        category, detail
    }

    ShelfCateListAdapter shelfCateListAdapter;
    GridView mGridView;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_shelf;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.tab_shelf));
        ListView cateList = (ListView) view.findViewById(R.id.lv_shelf_cate);
        shelfCateListAdapter = new ShelfCateListAdapter(context, null);
        cateList.setAdapter(shelfCateListAdapter);
        cateList.setOnItemClickListener(new ShelfCateClickListener(this));
        mGridView = (GridView) view.findViewById(R.id.gv_shelf);
        mGridView.setOnItemClickListener(new ShelfItemClickListener(this));
        // The first load uses clickRefresh, so it shows loading just as a retry does.
        clickRefresh();
    }

    /**
     * Only clickRefresh calls showLoading before coming here; a category tap calls this directly.
     */
    void loadData(String url, ShelfViewType type) {
        executeRequest(url, ShelfList.class, new ShelfResponseListener(this, type), errorListener());
    }

    @Override
    public void clickRefresh() {
        mPbHelper.showLoading();
        loadData(ApiUrls.SHELF_CATEGORY_URL, ShelfViewType.category);
    }
}
