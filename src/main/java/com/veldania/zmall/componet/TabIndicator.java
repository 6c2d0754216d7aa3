/*
 * A vertical tab with an icon over a label and 4dp of padding above and below. setView fills both
 * parts from resource ids and sets the selected state. Calling setSelected on this layout passes
 * the state on to both children, so the label's colour list and any state-dependent icon drawable
 * follow it.
 */
package com.veldania.zmall.componet;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom tab of the main screen: an icon over a label. TabWidget marks the current tab selected,
 * which picks the icon's and the label's selected state.
 */
public class TabIndicator extends LinearLayout {
    private final ImageView iconView;
    private final TextView labelView;

    public TabIndicator(Context context) {
        this(context, null);
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts dp to pixels: at density 2.0, 4dp gives 8 pixels.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
        iconView = new ImageView(context);
        labelView = new TextView(context);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // The first matching state wins: selected gives the red, and the empty state set, listed
        // last, matches everything else with gray.
        labelView.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{Color.rgb(0xE6, 0x3A, 0x3A), Color.GRAY}));
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setView(int stringRes, int drawableRes, boolean selected) {
        labelView.setText(stringRes);
        iconView.setImageResource(drawableRes);
        setSelected(selected);
    }
}
