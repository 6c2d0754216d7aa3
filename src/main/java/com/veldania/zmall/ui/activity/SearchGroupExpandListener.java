/*
 * Keeps at most one filter group open in the search filter list by collapsing every other expanded
 * group when one opens.
 */
package com.veldania.zmall.ui.activity;

import android.widget.ExpandableListView;

class SearchGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

	final SearchListActivity activity;

	SearchGroupExpandListener(SearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		for (int i = 0; i < activity.mLvExpandview.getExpandableListAdapter().getGroupCount(); i++) {
			if (i != groupPosition) {
				if (activity.mLvExpandview.isGroupExpanded(i)) {
					activity.mLvExpandview.collapseGroup(i);
				}
			}
		}
	}

}
