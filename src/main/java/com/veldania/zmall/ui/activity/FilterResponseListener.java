/*
 * Installs a freshly loaded filter list on SearchListActivity. When the request came from a
 * selection, it marks the matching option first. The selection state and id are fixed when the
 * listener is built.
 */
package com.veldania.zmall.ui.activity;

import com.android.volley.Response;
import com.veldania.zmall.bean.Filter;
import com.veldania.zmall.bean.FilterItem;
import com.veldania.zmall.bean.FilterList;

class FilterResponseListener implements Response.Listener<FilterList>
{

	final SearchListActivity activity;
	final boolean selected;
	final long attrValId;
	
	FilterResponseListener(SearchListActivity activity, boolean selected, long attrValId)
	{
		this.activity = activity;
		this.selected = selected;
		this.attrValId = attrValId;
	}
	
	@Override
    public void onResponse(FilterList response) {
		handleFilterResponse(response);
	}
	
	public void handleFilterResponse(FilterList response)
	{
		// The labelled break ends both loops at the first match, so an id found in several filters
		// is marked only in the first one.
		if (selected) { // 标记第一个与所选条件相同的筛选项为选中
        	done:
			for (Filter filter : response.getBody()) {
				for (FilterItem item : filter.getFilterItems()) {
					if (attrValId == item.getAttr_val_id()) {
						item.setSelected(true);
						break done;
					}
				}
			}
		}
		// The activity's filters are replaced before the adapter gets them, so later listeners
		// index the same list the adapter shows.
		activity.filters = response.getBody();
		activity.filterAdapter.setData(activity.filters);

	}

	

}
