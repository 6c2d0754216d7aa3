/*
 * Forwards a tap on a recent-list row's delete view to adapter.delete with the clicked view;
 * ButterKnife's debouncing base class filters rapid repeat clicks before doClick runs.
 */
package com.veldania.zmall.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteClickListener extends DebouncingOnClickListener {
  final RecentListAdapter$$ViewInjector target;
  final RecentListAdapter adapter;

  DeleteClickListener(RecentListAdapter$$ViewInjector injector, RecentListAdapter adapter) {
    this.target = injector;
    this.adapter = adapter;
  }

  @Override
  public void doClick(View view) {
    this.adapter.delete(view);
  }
}
