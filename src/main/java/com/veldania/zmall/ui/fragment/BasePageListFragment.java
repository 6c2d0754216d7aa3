/*
 * Drives a paged list. onViewCreated wires a swipe layout and a load-more list to this fragment.
 * loadPage builds a request from the subclass URL, bean class, method and parameters, and sends
 * its replies to PageLoadListener and PageErrorListener. A swipe, a refresh click or reload
 * restarts at page 1, while onLoadMore requests the next page. updateLoadingState switches between
 * the list, the progress helper and the no-data view, using loaded to tell a first transition from
 * a repeat.
 */
package com.veldania.zmall.ui.fragment;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;

import butterknife.InjectView;

import com.android.volley.Response;
import com.veldania.zmall.adapter.BaseListAdapter;
import com.veldania.zmall.componet.LoadMoreListView;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.util.ListUtil;

import java.util.Collections;
import java.util.List;

/**
 * A list screen with swipe-to-refresh and load-more paging. Pages start at 1, and currentPage
 * always holds the most recently requested page.
 */
public abstract class BasePageListFragment<T> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, LoadMoreListView.OnLoadMoreListener {
    protected final static int TYPE_REFRESH = 1;
    protected final static int TYPE_LOAD_MORE = 2;

    protected int currentPage = 1;

    // true while the first page is being requested
    boolean firstPage;


    @InjectView(R.id.btn_top)
    protected Button mTopbutton;

    private SwipeRefreshLayout refreshLayout;

    protected LoadMoreListView listView;

    /**
     * Starts as an immutable empty list, so it must be replaced before anything is added to it.
     */
    public List items = Collections.emptyList();

    // indicate if the list has been loaded or started loading.
    private boolean loaded;
    private BaseListAdapter adapter;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must contain swipe_view and loadmore_lv, as the default swiperefresh_lv does;
        // the adapter is created anew each time the view is created.
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_view);
        listView = (LoadMoreListView) view.findViewById(R.id.loadmore_lv);
        // mTopbutton is bound in onCreateView, before this runs, so the layout must also contain
        // btn_top.
        mTopbutton.setOnClickListener(new ScrollToTopListener(this));
        refreshLayout.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
        refreshLayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        listView.setOnItemClickListener(new ItemClickListener(this));
        listView.setOnScrollListener(this);
        adapter = createAdapter();
        listView.setAdapter(adapter);
        registerForContextMenu(listView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    protected void loadPage(final int page) {
        this.firstPage = page == 1;
        // For page 1, the spinner is turned on unless a swipe has already started it; later pages
        // show no spinner.
        if (!refreshLayout.isRefreshing() && firstPage) {
            setRefreshing(true);
        }
        // The page number also goes to PageLoadListener, and errorListener() resolves to the
        // page-aware override below.
        executeRequest(getMethod(),getUrl(page),
                getBeanClass(),getParamMap(),
                new PageLoadListener(this, page), errorListener());
    }

    @Override
    protected Response.ErrorListener errorListener() {
        return new PageErrorListener(this);
    }

    protected void loadNextPage() {
        // This is a pre-increment, so currentPage already holds the new number when loadPage runs; for
        // example, 1 becomes 2 and page 2 is requested.
        loadPage(++currentPage);
    }

    public void reload() {
        // Re-enables load-more, which setLoadEnabled may have turned off, before starting again at
        // page 1.
        listView.setCanLoadMore(true);
        currentPage = 1;
        loadPage(1);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void refreshList() {
        ListUtil.scrollToTop(listView);
        reload();
    }

    @Override
    public void onRefresh() {
        reload();
    }

    public BaseListAdapter getAdapter() {
        return adapter;
    }

    protected void beforeLoad() {
    }


    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    protected boolean isActivityAttached() {
        return getActivity() != null;
    }


    public void refreshContent() {
        // Marks the content as loaded, and isResumed decides whether the fade plays.
        updateLoadingState(true, isResumed());
    }

    /**
     * 显示隐藏列表 No data
     */
    public BasePageListFragment<T> updateLoadingState(boolean loading, boolean animation) {
        if (isActivityAttached()) {
            // When the state is unchanged, a repeated loaded call only re-picks the list or the
            // no-data view by adapter count, without a fade, and a repeated not-loaded call does
            // nothing.
            if (loading == loaded) {
                if (loading) {
                    if (getAdapter().getCount() == 0) {
                        hideView(listView).showNoData();
                    } else {
                        hideView(mPbHelper).showView(listView);
                    }
                }
            } else {
                // On a state change: with loaded false, loading true and 3 adapter rows, it runs
                // beforeLoad, hides the helper and fades in the list; with 0 rows, it hides the
                // list and shows the no-data tip instead.
                loaded = loading;
                if (loading) {
                    //加载完成
                    if (getAdapter().getCount() != 0) {
                        beforeLoad();
                        hideView(mPbHelper).fadeView(listView, animation).showView(listView);
                    } else {
                        hideView(listView).fadeView(mPbHelper, animation).showNoData();
                    }
                } else {
                    // Leaving the loaded state hides the list and the helper's progress.
                    hideView(listView).fadeView(mPbHelper, animation).hideProgress();
                }
            }
        }
        return this;
    }

    protected abstract String getUrl(int page);

    protected abstract Class getBeanClass();

    protected abstract void onDataLoaded(T data);


    protected abstract BaseListAdapter createAdapter();

    /**
     * fadeView and hideView skip null views, which onDestroyView leaves behind, while showView and
     * the helper calls below expect non-null views.
     */
    private BasePageListFragment<T> fadeView(View view, boolean animation) {
        if (view != null) {
            if (animation) {
                view.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
            } else {
                view.clearAnimation();
            }
        }
        return this;
    }

    private BasePageListFragment<T> hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        return this;
    }

    private BasePageListFragment<T> showView(View view) {
        view.setVisibility(View.VISIBLE);
        return this;
    }

    private BasePageListFragment<T> showNoData() {
        mPbHelper.showNoData(getEmptyTip());
        return this;
    }

    private BasePageListFragment<T> showLoading() {
        mPbHelper.showLoading();
        return this;
    }

    private BasePageListFragment<T> hideProgress() {
        mPbHelper.hideProgress();
        return this;
    }


    void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void onDestroyView() {
        // Resetting loaded makes the first updateLoadingState call after a new view take the
        // state-change branch again.
        loaded = false;
        // The helper and the list go with the view; the next view creation sets them again, in
        // onCreateView and onViewCreated.
        mPbHelper = null;
        listView = null;
        super.onDestroyView();
    }

    /**
     * @param enabled     下拉刷新是否可用
     * @param canLoadMore 上拉更多is available
     */
    protected void setLoadEnabled(boolean enabled, boolean canLoadMore) {
        refreshLayout.setEnabled(enabled);
        listView.setCanLoadMore(canLoadMore);
    }

    /**
     * 滚动
     */
    @Override
    public void onScrollStateChanged(AbsListView loadingListView, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Unless a subclass enables it, scrolling never changes the top button.
        if (!isTopButtonEnabled()) {
            return;
        }
        // The button is hidden while the first row is at the top and shown once that row scrolls
        // off.
        if (firstVisibleItem == 0) {
            mTopbutton.setVisibility(View.GONE);
        } else {
            mTopbutton.setVisibility(View.VISIBLE);
        }
    }

    /**
     *
     * @return true 显示top button
     */
    protected boolean isTopButtonEnabled(){
       return false;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.swiperefresh_lv;
    }

    public abstract void onItemClick(AbsListView parent, View view, int position, long id);

    protected int[] getEmptyTip() {
        // A string id and a drawable id, in that order, which showNoData passes to the helper.
        return new int[]{com.veldania.juli.R.string.no_data, R.drawable.no_data_tip};
    }

    @Override
    public void clickRefresh() {
        // Reloads after the empty base handler, so tapping the helper's refresh starts again at
        // page 1.
        super.clickRefresh();
        reload();
    }
}
