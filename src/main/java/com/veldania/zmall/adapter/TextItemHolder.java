/*
 * Row holder for the search list that finds the TextView with id text once, at creation; bindText
 * sets its text and toString returns what it currently shows.
 */
package com.veldania.zmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veldania.zmall.mygj.R;

public class TextItemHolder extends RecyclerView.ViewHolder {
    private TextView textView;

    TextItemHolder(View parent) {
        super(parent);
        textView = (TextView) parent.findViewById(R.id.text);
    }

    public void bindText(String text) {
        textView.setText(text);
    }

    @Override
    public String toString() {
        return textView.getText().toString();
    }
}
