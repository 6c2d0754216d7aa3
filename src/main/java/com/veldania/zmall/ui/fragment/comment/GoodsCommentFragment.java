/*
 * Paged list of bought goods that are still waiting for a comment. The first page is requested
 * when the view is created, and each answer's body becomes items for PageLoadListener to show. A
 * tapped row opens a web page built from that row's goods id.
 */
package com.veldania.zmall.ui.fragment.comment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.veldania.zmall.adapter.BaseListAdapter;
import com.veldania.zmall.adapter.WaitCommentListAdapter;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.Comment;
import com.veldania.zmall.bean.WaitCommentList;
import com.veldania.zmall.ui.activity.WebViewActivity;
import com.veldania.zmall.ui.fragment.BasePageListFragment;

/**
 * The user's bought goods still waiting for a comment; a row opens the comment page of its goods.
 */
public class GoodsCommentFragment extends BasePageListFragment<WaitCommentList> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads once per created view, not on every resume.
        reload();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new WaitCommentListAdapter(context, items);
    }

    @Override
    protected void onDataLoaded(WaitCommentList list) {
        items = list.getBody();
    }

    @Override
    protected String getUrl(int page) {
        // The page number is the only value put into the URL; page 1 is the one PageLoadListener
        // treats as replacing all rows.
        return String.format(ApiUrls.WAIT_COMMENT_LIST, page);
    }

    @Override
    protected Class getBeanClass() {
        return WaitCommentList.class;
    }

    @Override
    public void onItemClick(AbsListView parent, View view, int position, long id) {
        // The adapter's items are cast to Comment, so the body of WaitCommentList must hold
        // Comment objects.
        Comment comment = (Comment) parent.getItemAtPosition(position);
        // The row's gd_id fills COMMENT_ADD_URL, and the resulting address opens in
        // WebViewActivity.
        WebViewActivity.start(context, String.format(ApiUrls.COMMENT_ADD_URL, comment.getGd_id()));
    }
}
