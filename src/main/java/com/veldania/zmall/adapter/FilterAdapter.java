/*
 * Backs an ExpandableListView with a list of Filter groups, showing each group's FilterItem
 * options as check rows from the platform's stock layouts. setData swaps the whole list and
 * redraws. Each item's isSelected is read on every bind, so to change a check you change the item
 * and then notify the adapter.
 */
package com.veldania.zmall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.veldania.zmall.bean.Filter;
import com.veldania.zmall.bean.FilterItem;

import java.util.List;

/**
 * The filters of the search drawer: one group a filter, one checked row an option.
 */
public class FilterAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * The caller's list is kept, not copied, so changes to it show after notifyDataSetChanged.
     */
    private List<Filter> filters;

    public FilterAdapter(Context context, List<Filter> filters) {
        this.context = context;
        this.filters = filters;
    }

    public void setData(List<Filter> filters) {
        this.filters = filters;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return filters.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return filters.get(groupPosition).getFilterItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return filters.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return filters.get(groupPosition).getFilterItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds is false, so the list does not keep per-row
        // state by id across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the stock layout's root layout params are not
            // applied to the row.
            convertView = View.inflate(context, android.R.layout.simple_expandable_list_item_1, null);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(filters.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, android.R.layout.simple_list_item_multiple_choice, null);
        }
        FilterItem item = (FilterItem) getChild(groupPosition, childPosition);
        CheckedTextView text = (CheckedTextView) convertView.findViewById(android.R.id.text1);
        text.setText(item.getAttr_val_name());
        // Set on every bind because a recycled row keeps whatever check state it last showed.
        text.setChecked(item.isSelected());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child clicks reach the list's child-click listener.
        return true;
    }
}
