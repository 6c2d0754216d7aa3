/*
 * Binds StoreListAdapter's three row fields to the views with matching ids in a source, and reset
 * clears them. Every lookup is required, so inject must run against a source that holds all three
 * ids. The quoted field name labels the failure when a view is absent.
 */
package com.veldania.zmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

public class StoreListAdapter$$ViewInjector<T extends StoreListAdapter> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_store_list, "field 'mIvStore'");
    target.mIvStore = finder.castView(view, R.id.iv_store_list, "field 'mIvStore'");
    view = finder.findRequiredView(source, R.id.tv_store_list_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_store_list_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_store_list_des, "field 'mTvDes'");
    target.mTvDes = finder.castView(view, R.id.tv_store_list_des, "field 'mTvDes'");
  }

  @Override public void reset(T target) {
    target.mIvStore = null;
    target.mTvTitle = null;
    target.mTvDes = null;
  }
}
