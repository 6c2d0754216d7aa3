/*
 * Wires one RecentListAdapter row: it finds tv_recent_word and casts it into mTvWord, and it hooks
 * btn_delete to a DeleteClickListener built from this injector and the target. reset clears only
 * mTvWord.
 */
package com.veldania.zmall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

public class RecentListAdapter$$ViewInjector<T extends RecentListAdapter> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_recent_word, "field 'mTvWord'");
    target.mTvWord = finder.castView(view, R.id.tv_recent_word, "field 'mTvWord'");
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'delete'");
    view.setOnClickListener(new DeleteClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.mTvWord = null;
  }
}
