/*
 * Opens the comment detail screen titled 商品评价 by starting CommonActivity with
 * CommentDetailFragment, passing a detail URL and the tapped comment.
 */
package com.veldania.zmall.adapter;

import android.content.Intent;
import android.view.View;

import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.Comments;
import com.veldania.zmall.ui.activity.CommonActivity;
import com.veldania.zmall.ui.fragment.comment.CommentDetailFragment;

class CommentDetailListener implements View.OnClickListener {
  final CommentAdapter adapter;
  final Comments comments;

  CommentDetailListener(CommentAdapter adapter, Comments comments) {
    this.adapter = adapter;
    this.comments = comments;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent();
    // The URL format takes the adapter's goods id first and the comment id second.
    intent.putExtra("url", String.format(ApiUrls.COMMENT_DETAIL_URL, this.adapter.goodsId, this.comments.getComment_id()));
    intent.putExtra("comments", this.comments);
    CommonActivity.start(this.adapter.context, "商品评价", CommentDetailFragment.class, intent);
  }
}
