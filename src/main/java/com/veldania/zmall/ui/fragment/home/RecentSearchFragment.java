/*
 * Shows the recent-search tab. The words are stored in preferences as a JSON array string, and
 * each resume parses them with Gson into a fresh RecentListAdapter. Tapping a row opens
 * SearchListActivity for that word. A footer button below the list clears the adapter and writes
 * an empty string back to preferences. The host activity must implement ActivityCallback, which is
 * checked on attach.
 */
package com.veldania.zmall.ui.fragment.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.veldania.zmall.adapter.RecentListAdapter;
import com.veldania.zmall.api.AppConstants;
import com.veldania.zmall.callback.ActivityCallback;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.SearchListActivity;
import com.veldania.zmall.ui.fragment.BaseFragment;
import com.veldania.zmall.util.PrefsUtil;

import java.util.List;

/**
 * 最近搜索的tab fragment
 */
public class RecentSearchFragment extends BaseFragment
        implements View.OnClickListener {

    @InjectView(R.id.recentSearchList)
    ListView mRecentSearchList;
    /**
     * Rebuilt on every resume from preferences. Row positions index into it, so it must be the
     * same list the adapter shows.
     */
    private List<String> words;
    private ActivityCallback listener;
    private RecentListAdapter adapter;
    /**
     * Created in onCreate, before onResume first uses it.
     */
    private Gson gson;

    public static RecentSearchFragment newInstance() {
        RecentSearchFragment fragment = new RecentSearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_recent_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The footer holds the clear button. Adding it once per created view, rather than on
        // resume, keeps repeated resumes from stacking footers.
        View footer = View.inflate(context, R.layout.fragment_recent_search_list_item_footer, null);
        footer.findViewById(R.id.imageButton).setOnClickListener(this);
        mRecentSearchList.addFooterView(footer);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that is not an ActivityCallback fails here at attach time.
            listener = (ActivityCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String json = PrefsUtil.getString(context, AppConstants.SearchConstants.KEY_RECENT_WORDS, "");
        // Gson parses into a raw List, so each element is whatever Gson produces for the JSON
        // value; JSON strings come back as String.
        words = gson.fromJson(json, List.class);
        adapter = new RecentListAdapter(context, words);
        mRecentSearchList.setAdapter(adapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onClick(View v) {
        adapter.clearAll();
        PrefsUtil.putString(context, AppConstants.SearchConstants.KEY_RECENT_WORDS, "");
    }

    @OnItemClick(R.id.recentSearchList)
    void onItemClick(int position) {
        SearchListActivity.startByWord(context, words.get(position).toString());
    }
}
