/*
 * Binds SearchFragment's search field. After the tab-page parent binder runs, it stores the
 * required search view in mEtSearch, and reset nulls it after the parent reset.
 */
package com.veldania.zmall.ui.fragment.home;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.fragment.TabPageFragment$$ViewInjector;

public class SearchFragment$$ViewInjector < T extends com.veldania.zmall.ui.fragment.home.SearchFragment > extends TabPageFragment$$ViewInjector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // findRequiredView throws when the layout lacks this id, so inject never completes with
        // the field unset.
        view = finder.findRequiredView(source, R.id.search, "field 'mEtSearch'");
        target.mEtSearch = finder.castView(view, R.id.search, "field 'mEtSearch'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.mEtSearch = null;
    }
}
