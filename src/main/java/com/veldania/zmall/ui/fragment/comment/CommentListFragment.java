/*
 * Paged list of the comments on one goods. The goods id is read from the activity's intent in
 * onCreate and is then used by the adapter and by every page URL. The first page is requested as
 * soon as the view exists, and each answer's body becomes items, which PageLoadListener then puts
 * into the adapter.
 */
package com.veldania.zmall.ui.fragment.comment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.veldania.zmall.adapter.BaseListAdapter;
import com.veldania.zmall.adapter.CommentAdapter;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.CommentsList;
import com.veldania.zmall.ui.activity.CommonActivity;
import com.veldania.zmall.ui.fragment.BasePageListFragment;

/**
 * The comments on one goods (extra gdId); a row opens the comment's detail.
 */
public class CommentListFragment extends BasePageListFragment<CommentsList> {

    private String goodsId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so the id is already set when onViewCreated calls reload and the page
        // URLs are built.
        goodsId = getActivity().getIntent().getStringExtra(CommonActivity.GD_ID_EXTRA);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reload();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new CommentAdapter(context, items, goodsId);
    }

    @Override
    protected void onDataLoaded(CommentsList list) {
        // PageLoadListener reads items right after this call, to replace the rows on page 1 or
        // append them on later pages, so items must be set here.
        items = list.getBody();
    }

    @Override
    protected String getUrl(int page) {
        // The goods id fills the first slot of the format and the page number the second.
        return String.format(ApiUrls.COMMENT_LIST_URL, goodsId, page);
    }

    @Override
    protected Class getBeanClass() {
        return CommentsList.class;
    }

    @Override
    public void onItemClick(AbsListView parent, View view, int position, long id) {
    }
}
