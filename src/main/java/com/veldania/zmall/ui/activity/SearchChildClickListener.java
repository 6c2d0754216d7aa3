/*
 * Handles taps on filter options. It updates the selection flags, refreshes the list, and applies
 * category choices to the goods list.
 */
package com.veldania.zmall.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.veldania.zmall.bean.Filter;
import com.veldania.zmall.bean.FilterItem;

class SearchChildClickListener implements ExpandableListView.OnChildClickListener {

	final SearchListActivity activity;

	SearchChildClickListener(SearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		Filter filter = (Filter) activity.filterAdapter.getGroup(groupPosition);
		FilterItem item = (FilterItem) activity.filterAdapter.getChild(
				groupPosition, childPosition);
		// Item 0 of a filter is taken as its ALL entry. In a multi-choice group with [ALL(0),
		// A(5), B(7)], tapping A clears ALL and leaves B alone. Tapping ALL, or any item in a
		// single-choice group, clears every other item.
		if (filter.isMultiChoice() && item.getAttr_val_id() != 0) { // 多选, and
																	// is not
																	// ALL
			filter.getFilterItems().get(0).setSelected(false);
		} else {
			for (FilterItem resultItem : filter.getFilterItems()) {
				if (!resultItem.equals(item)) {
					resultItem.setSelected(false);
				}
			}
		}
		// The tapped item is toggled, so tapping a selected option deselects it.
		boolean selected = true;
		if (item.isSelected()) {
			selected = false;
		} else {
			selected = true;
		}
		item.setSelected(selected);

		activity.filterAdapter.notifyDataSetChanged();

		// Only category filters trigger filtering, with the new state and the item's id. Other
		// types only change the selection flags.
		if ("category".equals(filter.getType())) {
			activity.filter(selected, item.getAttr_val_id()); // 过滤商品
		}
		// Returning true marks the click as handled.
		return true;
	}
}
