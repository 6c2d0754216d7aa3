/*
 * Hosts the search screen as two tabs, recent at position 0 and hot at position 1, under a shared
 * search box. When the launching intent sets show_toolbar to false, each resume focuses the box
 * and forces the soft keyboard up. Pressing Enter in the box goes through SearchKeyListener to
 * search, which opens SearchListActivity for the word.
 */
package com.veldania.zmall.ui.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.InjectView;

import com.veldania.zmall.callback.ActivityCallback;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.SearchListActivity;
import com.veldania.zmall.ui.fragment.BaseFragment;
import com.veldania.zmall.ui.fragment.TabPageFragment;

public class SearchFragment extends TabPageFragment {

    @InjectView(R.id.search)
    EditText mEtSearch;
    private ActivityCallback listener;
    /**
     * True only when the launching intent's show_toolbar extra is false. A missing extra counts as
     * true and so leaves this false.
     */
    private boolean toolbarHidden;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolbarHidden = !getActivity().getIntent().getBooleanExtra("show_toolbar", true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public EditText getEtSearch() {
        return mEtSearch;
    }

    @Override
    protected Fragment createFragment(int position) {
        // Positions other than 0 and 1 fall through and return null. The two cases line up with
        // the two titles in getTabTitles.
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = RecentSearchFragment.newInstance();
                break;

            case 1:
                fragment = HotSearchFragment.newInstance();
                break;
        }

        return fragment;
    }

    @Override
    public String[] getTabTitles() {
        // The title order must match createFragment's positions: index 0 is recent search and
        // index 1 is hot search.
        return new String[]{"最近搜索", "热门搜索"};
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_search;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (ActivityCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (toolbarHidden) {
            // The view is made focusable before requestFocus so that the focus request can take
            // effect.
            mEtSearch.setFocusable(true);
            mEtSearch.setFocusableInTouchMode(true);
            mEtSearch.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEtSearch, InputMethodManager.SHOW_FORCED);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }

        // setOnKeyListener replaces any earlier listener, so repeated resumes still leave one
        // SearchKeyListener attached.
        mEtSearch.setOnKeyListener(new SearchKeyListener(this));
    }

    public void search(String query) {
        SearchListActivity.startByWord(context, query);
    }
}
