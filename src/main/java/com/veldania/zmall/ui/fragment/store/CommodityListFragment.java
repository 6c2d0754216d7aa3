/*
 * Shows a paged goods list whose base url and withFilter flag arrive as fragment arguments from
 * newInstance. getUrl appends the page, and with withFilter it also appends the search screen's
 * filters and search word. onDataLoaded replaces the items with each answer's body and, with
 * withFilter, passes the answer's filters to the activity. A row click opens the goods detail
 * page.
 */
package com.veldania.zmall.ui.fragment.store;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;

import com.veldania.zmall.adapter.BaseListAdapter;
import com.veldania.zmall.adapter.CommodityListAdapter;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.GoodList;
import com.veldania.zmall.bean.Goods;
import com.veldania.zmall.callback.ActivityCallback;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.SearchListActivity;
import com.veldania.zmall.ui.activity.WebViewActivity;
import com.veldania.zmall.ui.fragment.BasePageListFragment;

import java.util.Map;

/**
 * A paged goods list. In the search screen (withFilter) it sends the search word and the drawer's
 * filters, hands the filters of each answer to the screen and opens the drawer from its filter bar.
 */
public class CommodityListFragment extends BasePageListFragment<GoodList> {

    /**
     * The activity must implement this whenever withFilter is true, because the filter bar's click
     * listener casts the activity to it.
     */
    public interface CommodityListCallback {
        void onToggleCallback(Object obj);
    }

    private static final String URL_EXTRA = "url";
    private static final String FILTER_EXTRA = "withFilter";

    private String url;
    private boolean withFilter;

    /**
     * The values go into the arguments bundle so they are still there when the fragment is
     * recreated and onCreate reads them again.
     */
    public static CommodityListFragment newInstance(String url, boolean withFilter) {
        CommodityListFragment fragment = new CommodityListFragment();
        Bundle args = new Bundle();
        args.putString(URL_EXTRA, url);
        args.putBoolean(FILTER_EXTRA, withFilter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment came from newInstance, and then this line
        // throws.
        url = getArguments().getString(URL_EXTRA);
        withFilter = getArguments().getBoolean(FILTER_EXTRA);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_commodity_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View filterBar = view.findViewById(R.id.btn_filter);
        // Without filters the bar is hidden, so only the search screen can toggle the drawer.
        if (withFilter) {
            filterBar.setOnClickListener(new CommodityFilterClickListener(this));
        } else {
            filterBar.setVisibility(View.GONE);
        }
        reload();
    }

    public void refresh() {
        refreshList();
    }

    /**
     * @param mode 1 list rows, 2 big pictures
     */
    public void setDisplayMode(int mode) {
        ((CommodityListAdapter) getAdapter()).setDisplayMode(mode);
    }

    /**
     * The list is a GET: the search word and the drawer's filters go into the query.
     */
    @Override
    protected String getUrl(int page) {
        Uri.Builder builder = Uri.parse(url).buildUpon().appendQueryParameter("page", String.valueOf(page));
        if (withFilter) {
            // This cast holds only in SearchListActivity, which is why it sits under withFilter.
            Map<String, String> params = ((SearchListActivity) getActivity()).buildFilterParams();
            params.put("word", ((EditText) getActivity().findViewById(R.id.search)).getText().toString());
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        return builder.build().toString();
    }

    @Override
    protected Class getBeanClass() {
        return GoodList.class;
    }

    @Override
    protected void onDataLoaded(GoodList data) {
        // Each answer replaces items with its body.
        items = data.getBody();
        // The filters of each answer are handed back so the activity can rebuild its drawer's
        // choices.
        if (withFilter) {
            ((ActivityCallback) getActivity()).onCallback(data.getFilters());
        }
    }

    @Override
    protected BaseListAdapter createAdapter() {
        // The adapter starts with no list, and loaded items are supplied to it later.
        return new CommodityListAdapter(context, null);
    }

    @Override
    public void onItemClick(AbsListView parent, View view, int position, long id) {
        Goods goods = (Goods) getAdapter().getItem(position);
        // getItem can yield null for a position, and then the click does nothing.
        if (goods != null) {
            // The detail page opens with a share icon in its menu.
            WebViewActivity.startWithMenuIcon(context, String.format(ApiUrls.GOODS_DETAIL_URL, goods.getGd_id()),
                    R.drawable.icon_share);
        }
    }
}
