package com.veldania.zmall.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView with header and footer views that each take a whole row. setAdapter wraps the adapter:
 * a header or footer fills the first cell of its row at full width and invisible cells of the
 * same height fill the rest; the last row of items is padded the same way. getAdapter() returns
 * the wrapper, whose getItem is null for every cell that is not an item.
 */
public class GridViewWithHeaderAndFooter extends GridView {
    private final List<View> headers = new ArrayList<View>();
    private final List<View> footers = new ArrayList<View>();
    private RowAdapter rowAdapter;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addHeaderView(View view) {
        headers.add(new FullWidthLayout(this, view));
        notifyRowsChanged();
    }

    public void addFooterView(View view) {
        footers.add(new FullWidthLayout(this, view));
        notifyRowsChanged();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (rowAdapter != null) {
            rowAdapter.release();
        }
        rowAdapter = adapter == null ? null : new RowAdapter(this, adapter);
        super.setAdapter(rowAdapter);
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        notifyRowsChanged();
    }

    private void notifyRowsChanged() {
        if (rowAdapter != null) {
            rowAdapter.notifyDataSetChanged();
        }
    }

    int columns() {
        return Math.max(1, getNumColumns());
    }

    /**
     * Holds a header or footer and measures it to the grid's full inner width.
     */
    private static class FullWidthLayout extends FrameLayout {
        private final GridView grid;

        FullWidthLayout(GridView grid, View content) {
            super(grid.getContext());
            this.grid = grid;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * Empty cell as high as its left neighbour: GridView takes a row's height from its last cell.
     */
    private static class FillerView extends View {

        FillerView(Context context) {
            super(context);
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = 0;
            ViewGroup parent = (ViewGroup) getParent();
            int index = parent == null ? -1 : parent.indexOfChild(this);
            if (index > 0) {
                height = parent.getChildAt(index - 1).getMeasuredHeight();
            }
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }
    }

    private static class RowAdapter extends BaseAdapter implements WrapperListAdapter {
        private final GridViewWithHeaderAndFooter grid;
        private final ListAdapter adapter;
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };

        RowAdapter(GridViewWithHeaderAndFooter grid, ListAdapter adapter) {
            this.grid = grid;
            this.adapter = adapter;
            adapter.registerDataSetObserver(observer);
        }

        void release() {
            adapter.unregisterDataSetObserver(observer);
        }

        private int headerCells() {
            return grid.headers.size() * grid.columns();
        }

        private int itemCells() {
            int columns = grid.columns();
            return (adapter.getCount() + columns - 1) / columns * columns;
        }

        /** the adapter's position of a cell, or -1 for a header, footer or filler cell */
        private int itemPosition(int position) {
            int index = position - headerCells();
            return index >= 0 && index < adapter.getCount() ? index : -1;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public int getCount() {
            return headerCells() + itemCells() + grid.footers.size() * grid.columns();
        }

        @Override
        public Object getItem(int position) {
            int index = itemPosition(position);
            return index < 0 ? null : adapter.getItem(index);
        }

        @Override
        public long getItemId(int position) {
            int index = itemPosition(position);
            return index < 0 ? -1 : adapter.getItemId(index);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int index = itemPosition(position);
            return index >= 0 && adapter.isEnabled(index);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        /** the header or footer shown at a cell, or null */
        private View fullWidthView(int position) {
            int columns = grid.columns();
            if (position % columns != 0) {
                return null;
            }
            if (position < headerCells()) {
                return grid.headers.get(position / columns);
            }
            int footerCell = position - headerCells() - itemCells();
            return footerCell < 0 ? null : grid.footers.get(footerCell / columns);
        }

        /**
         * Headers and footers are kept by the grid as they are (ignored type); fillers are made
         * anew for every layout (header-or-footer type, never reused), so each one measures
         * against its neighbour's current height.
         */
        @Override
        public int getItemViewType(int position) {
            int index = itemPosition(position);
            if (index >= 0) {
                return adapter.getItemViewType(index);
            }
            return fullWidthView(position) != null ? ITEM_VIEW_TYPE_IGNORE : ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int index = itemPosition(position);
            if (index >= 0) {
                return adapter.getView(index, convertView, parent);
            }
            View view = fullWidthView(position);
            return view != null ? view : new FillerView(parent.getContext());
        }
    }
}
