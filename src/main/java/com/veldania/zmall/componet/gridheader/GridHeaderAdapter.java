/*
 * Flattens shelves into one list of grid cells, built once in the constructor. Each shelf starts a
 * new row as a header, and padding cells finish that row; its children follow, and nulls pad their
 * last row. Two parallel lists, cells and headers, hold the shelf and the header flag of each
 * position, and every get method reads them by position. Headers and padding are drawn but
 * disabled, and padding cells are invisible.
 */
package com.veldania.zmall.componet.gridheader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.veldania.zmall.bean.Shelf;
import com.veldania.zmall.mygj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of sections: each shelf is a header row across the grid, followed by its sub-shelves.
 * A header fills a whole row of the grid's {@link #COLUMNS} columns; the cells after it are blank.
 */
public class GridHeaderAdapter extends BaseAdapter {

    public static final int COLUMNS = 3;

    private final Context context;
    private final int headerRes;
    private final int itemRes;
    /**
     * One entry per grid cell: the shelf shown there, and whether it is a header; null is blank.
     */
    private final List<Shelf> cells = new ArrayList<Shelf>();
    /**
     * Same length as cells, since add() appends to both; the padding after a header counts as
     * header.
     */
    private final List<Boolean> headers = new ArrayList<Boolean>();

    public GridHeaderAdapter(Context context, List<Shelf> sections, int headerRes, int itemRes) {
        this.context = context;
        this.headerRes = headerRes;
        this.itemRes = itemRes;
        // Example with 3 columns: a shelf with 4 children gives a header at 0, header padding at 1
        // and 2, children at 3 to 6 and blank item cells at 7 and 8, so the next shelf starts at
        // 9. A shelf with no children takes exactly one row.
        for (Shelf section : sections) {
            addRow(section, true);
            if (section.getChildren() != null) {
                for (Shelf child : section.getChildren()) {
                    add(child, false);
                }
            }
            // Pads the children's last row so the next header starts in column 0.
            while (cells.size() % COLUMNS != 0) {
                add(null, false);
            }
        }
    }

    private void addRow(Shelf header, boolean isHeader) {
        add(header, isHeader);
        while (cells.size() % COLUMNS != 0) {
            add(null, isHeader);
        }
    }

    private void add(Shelf shelf, boolean isHeader) {
        cells.add(shelf);
        headers.add(isHeader);
    }

    @Override
    public int getCount() {
        return cells.size();
    }

    @Override
    public Object getItem(int position) {
        return cells.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, matching the 0 and 1 from getItemViewType, so a recycled convertView always
        // comes from the same layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return headers.get(position) ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header cells and blank cells cannot be clicked or selected.
        return !headers.get(position) && cells.get(position) != null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean isHeader = headers.get(position);
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(isHeader ? headerRes : itemRes, parent, false);
        Shelf shelf = cells.get(position);
        // INVISIBLE rather than GONE keeps the blank cell's place in the grid.
        view.setVisibility(shelf == null ? View.INVISIBLE : View.VISIBLE);
        if (shelf != null) {
            ((TextView) view.findViewById(R.id.tv_shelf_name)).setText(shelf.getShelf_name());
            // Header rows show only the name. Both layouts need tv_shelf_name, and only the item
            // layout needs iv_shelf_img.
            if (!isHeader) {
                ImageLoader.getInstance().displayImage(shelf.getShelf_img(), (ImageView) view.findViewById(R.id.iv_shelf_img));
            }
        }
        return view;
    }
}
