/*
 * Each row gets this helper as its click listener while it is attached to the window, and a click
 * is turned into the row's adapter position before it reaches the callback. The constructor
 * registers the attach listener, so only rows attached after that point are wired.
 */
package com.veldania.zmall.callback;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gives the rows of a RecyclerView a click that reports the row's position.
 */
public class SearchAdapterHelper implements RecyclerView.OnChildAttachStateChangeListener, View.OnClickListener {

    public interface ItemClickCallback {
        void onItemClick(View view, int position);
    }

    private final RecyclerView list;
    private final ItemClickCallback callback;

    public SearchAdapterHelper(RecyclerView list, ItemClickCallback callback) {
        this.list = list;
        this.callback = callback;
        list.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // Replaces any click listener the row's own view had set.
        view.setOnClickListener(this);
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // Cleared so that detached, recycled rows hold no listener.
        view.setOnClickListener(null);
    }

    @Override
    public void onClick(View view) {
        int position = list.getChildAdapterPosition(view);
        // NO_POSITION comes back when the row is being removed or the adapter changed before
        // layout ran; such clicks are dropped.
        if (position != RecyclerView.NO_POSITION) {
            callback.onItemClick(view, position);
        }
    }
}
