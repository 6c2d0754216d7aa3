/*
 * Builds a sectioned RecyclerView list for search: a hot-search header with its words, a
 * search-history header with past queries, and a clear-history footer, laid out as superslim
 * GridSLM sections. The constructor flattens both lists into items and records for each row the
 * position of the header that opens its section. bindItem feeds that position and the header
 * settings into GridSLM layout params. The column setters rebind only header and footer rows.
 */
package com.veldania.zmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tonicartos.superslim.GridSLM;
import com.veldania.zmall.mygj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements a simple RecyclerView.Adapter for list with headers.
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter  {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_FOOTER=2;

    private static final int TYPE_NONE = 0;



    private static class ListItem {

        public int sectionIndex;

        public int itemType;

        public int spanCount;

        public String text;

        public ListItem(String aText, int aItemType, int aSpanCount, int index) {
            itemType = aItemType;
            text = aText;
            spanCount = aSpanCount;
            sectionIndex = index;
        }
    }

    private final Context context;

    private boolean singleColumn;

    private ArrayList<ListItem> items;

    private int columnCount;

    String keyword="";

    int column=-1;

    /**
     * Number of headers and footers added so far; adding it turns sectionStart into an adapter
     * position.
     */
    int sectionCount=0;

    /**
     * Adapter position of the latest header or footer, stamped on each row that follows it.
     */
    int sectionStart=0;

    public SearchHistoryAdapter(Context context, int columnCount,List<String> hot_words,List<String> search_history) {
        this.context = context;
        this.columnCount = columnCount;

        items = new ArrayList<ListItem>();
        populate(hot_words,search_history);


    }

    /**
     * Appends rows and keeps sectionCount across calls; the constructor runs it once on the empty
     * list. A null list leaves its section with only a header, and the footer is always added.
     */
    public void populate(List<String> hot_words,List<String> search_history) {
        int offset;

        /* This builds up a list with sequential sections of n text lines*/
        addItem(0, TYPE_HEADER, "热门搜索");



        if (hot_words!= null) {
            // The text rows added so far are the offset the next header or the footer adds to
            // compute its section start.
            offset = hot_words.size();

            for (int i = 0; i <offset; i++) {
                addItem(i, TYPE_TEXT, hot_words.get(i));
            }
        } else { offset = 0; }

        addItem(offset, TYPE_HEADER,"搜索历史");


        if (search_history!= null) {

            for (int i = 0; i <search_history.size(); i++) {
                addItem(offset, TYPE_TEXT, search_history.get(i));
            }
            offset += search_history.size();
        }
        addItem(offset, TYPE_FOOTER, "清除搜索历史");



    }

    /**
     * For a header or footer, sectionIndex must be the number of text rows added before it; text
     * rows ignore it and inherit sectionStart.
     */
    private void addItem(int sectionIndex, int headerMode, String label) {

        // Headers and footers open a new section; every item records the first position of its section.
        if (headerMode != TYPE_TEXT) {
            column = (column + 1) % 2;
            // Trace with 3 hot words and 2 history entries: the first header gets 0 + 0 = 0, the
            // history header gets 1 + 3 = 4, and the footer gets 2 + 5 = 7. These match positions
            // 0, 4 and 7 because sectionCount adds one for each earlier header.
            sectionStart = sectionCount+sectionIndex;
            ++sectionCount;
        }

        items.add(new ListItem(label, headerMode, 0, sectionStart));

    }

    public int getItemType(int pos) {
        return items.get(pos).itemType;
    }
    public String getItemText(int pos) {
        return items.get(pos).text;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public TextItemHolder createItemHolder(ViewGroup parent, int viewType) {

        /* This is where we check the variable viewType which contains the value (TYPE_HEADER or TYPE_TEXT)
        which was passed to us by getItemViewType(int) below.
        */
        View v = null;
        // Each layout must contain a TextView with id text for TextItemHolder to find; any type
        // other than header or text, here only the footer, gets the footer layout.
        if (viewType == TYPE_HEADER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_item, parent, false);
        } else if(viewType==TYPE_TEXT) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_line_item, parent, false);
        }
        else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_item, parent, false);
        }

        TextItemHolder tih = new TextItemHolder(v); // Always use a View Holder to hold text view data

        return tih;
    }

    public void bindItem(TextItemHolder tih, int position) {
        ListItem li = items.get(position);
        View v = tih.itemView;


        tih.bindText(li.text);

        final GridSLM.LayoutParams lp = GridSLM.LayoutParams.from(v.getLayoutParams());
        // Headers and footers take their display mode from columnCount. Their width is
        // MATCH_PARENT when the header is inline, or when singleColumn is on without overlay, and
        // WRAP_CONTENT otherwise; side margins are automatic unless singleColumn is on.
        if (li.itemType!=TYPE_TEXT) {
            lp.headerDisplay = columnCount;
            lp.width = (!lp.isHeaderInline() &&
                    (!singleColumn || lp.isHeaderOverlay())) ?
                    ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            lp.headerEndMarginIsAuto = !singleColumn;
            lp.headerStartMarginIsAuto = !singleColumn;
        }
        lp.setSlm(GridSLM.ID);

        lp.setColumnWidth(context.getResources().getDimensionPixelSize(R.dimen.grid_column_width));
        // Each row points at its section's header position so GridSLM can group it.
        lp.setFirstPosition(li.sectionIndex);
        v.setLayoutParams(lp);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder comes from createItemHolder, so this cast to TextItemHolder holds.
        bindItem((TextItemHolder) viewHolder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).itemType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        relayout();
    }

    public void setSingleColumn(boolean singleColumn) {
        this.singleColumn = singleColumn;
        relayout();
    }

    /**
     * Only header and footer rows read columnCount and singleColumn in bindItem, so only they are
     * rebound.
     */
    private void relayout() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).itemType != TYPE_TEXT) {
                notifyItemChanged(i);
            }
        }
    }



}
