/*
 * Keeps the activity's shipName in step with the spinner, casting the chosen item of the given
 * ArrayAdapter to String.
 */
package com.veldania.zmall.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    final TianXieBackGoodsInfoActivity activity;
    final ArrayAdapter adapter;

    SpinnerSelectListener(TianXieBackGoodsInfoActivity activity, ArrayAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.shipName = (String) adapter.getItem(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With no selection it falls back to the item at position 1, so the adapter must hold at
        // least two strings.
        activity.shipName = (String) adapter.getItem(1);
    }
}
