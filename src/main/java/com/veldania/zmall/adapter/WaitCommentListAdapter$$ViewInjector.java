/*
 * Binds WaitCommentListAdapter's picture and title fields to the views with matching ids in a
 * source, with each lookup required. reset sets both fields back to null.
 */
package com.veldania.zmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

public class WaitCommentListAdapter$$ViewInjector<T extends WaitCommentListAdapter> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when its view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.iv_comment_list, "field 'mIvComment'");
    target.mIvComment = finder.castView(view, R.id.iv_comment_list, "field 'mIvComment'");
    view = finder.findRequiredView(source, R.id.tv_comment_list_title, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.tv_comment_list_title, "field 'mTvComment'");
  }

  @Override public void reset(T target) {
    target.mIvComment = null;
    target.mTvComment = null;
  }
}
