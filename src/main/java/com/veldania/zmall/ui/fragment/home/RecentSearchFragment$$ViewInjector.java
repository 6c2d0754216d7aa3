/*
 * Binds RecentSearchFragment's views. After the parent binder runs, it finds the required
 * recentSearchList view and stores it in mRecentSearchList. It also forwards the list's item
 * clicks to the fragment's onItemClick, passing only the position. reset clears the field again.
 */
package com.veldania.zmall.ui.fragment.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.fragment.BaseFragment$$ViewInjector;

public class RecentSearchFragment$$ViewInjector < T extends com.veldania.zmall.ui.fragment.home.RecentSearchFragment > extends BaseFragment$$ViewInjector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so the base fragment's views are bound before this
        // subclass's.
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.recentSearchList, "field 'mRecentSearchList' and method 'onItemClick'");
        target.mRecentSearchList = finder.castView(view, R.id.recentSearchList, "field 'mRecentSearchList'");
        ((AdapterView<?>) view).setOnItemClickListener(
          new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(
              AdapterView<?> parent,
              View itemView,
              int position,
              long id
            ) {
              // Only the row position is passed on; the fragment maps it into its own word list.
              target.onItemClick(position);
            }
          });
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.mRecentSearchList = null;
    }
}
