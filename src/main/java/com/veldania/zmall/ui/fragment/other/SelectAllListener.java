package com.veldania.zmall.ui.fragment.other;

import android.widget.CompoundButton;

import com.veldania.zmall.adapter.WaitPayAdapter;

 /**
  * Select-all checkbox for the pending-payment list; it writes the checked states and the totals
  * the adapter holds.
  */
 class SelectAllListener implements CompoundButton.OnCheckedChangeListener {
    final WaitPayFragment fragment;

     SelectAllListener(WaitPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        // Marks every row position as checked, then rebuilds the selected ids and prices from
        // those states.
        if (isChecked) {
            // select all
            for (int i = 0; i < fragment.items.size(); i++) {
                WaitPayAdapter.getCheckedStates().put(i, true); // update checkBox state
            }
            WaitPayAdapter.selectedIds = fragment.collectSelectedIds();
            WaitPayAdapter.selectedPrices = fragment.collectSelectedPrices();
            fragment.updateTotalPrice(WaitPayAdapter.selectedPrices);
            fragment.adapter.notifyDataSetChanged();
        } else {
            // Rows are cleared only if the last state was all checked, so unticking after manual
            // changes leaves those choices.
            if (fragment.allChecked) {
                // cancel select
                for (int i = 0 ; i < fragment.items.size(); i++) {
                    WaitPayAdapter.getCheckedStates().put(i, false); // update checkBox state
                }
                WaitPayAdapter.selectedIds.clear();
                WaitPayAdapter.selectedPrices.clear();
                // Resets the shown total to 0.00 without recounting it.
                fragment.allMoney.setText("合计: ￥"+String.format("%.2f",0.00f));
                fragment.adapter.notifyDataSetChanged();
            }
        }
        // Flips on each callback, so it relies on every checkbox change reaching this listener.
        fragment.allChecked = !fragment.allChecked; // change state
    }
}
