/*
 * Keeps the checkbox selection of WaitPay rows in WaitPayAdapter's static position map, id
 * collection and price map, which every row and adapter instance share. After each change it
 * pushes the all-checked flag and the selected prices to the adapter's fragment.
 */
package com.veldania.zmall.adapter;

import android.widget.CompoundButton;

import com.veldania.zmall.bean.WaitPay;

import java.math.BigDecimal;

class WaitPayCheckListener implements CompoundButton.OnCheckedChangeListener {
  final WaitPayAdapter adapter;
  final int position;
  final WaitPay pay;

  WaitPayCheckListener(WaitPayAdapter adapter, int position, WaitPay pay) {
    this.adapter = adapter;
    this.position = position;
    this.pay = pay;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      WaitPayAdapter.checkedStates.put(this.position, Boolean.valueOf(isChecked));
      if(!WaitPayAdapter.selectedIds.contains(Long.parseLong(pay.getOrder_id())))
      WaitPayAdapter.selectedIds.add(Long.valueOf(Long.parseLong(this.pay.getOrder_id())));
      // With 3 rows, checking the third makes 3 selected ids equal 3 items and turns all-checked
      // on; any uncheck turns it off.
      if (WaitPayAdapter.selectedIds.size() == this.adapter.items.size()) {
        this.adapter.fragment.setAllChecked(true);
      }
      // The price is stored before updateTotalPrice runs, so the total includes this order;
      // total_amount must be a decimal string for BigDecimal.
      WaitPayAdapter.selectedPrices.put(Long.parseLong(pay.getOrder_id()),new BigDecimal(pay.getTotal_amount()));
      this.adapter.fragment.updateTotalPrice(WaitPayAdapter.selectedPrices);

    } else {
      WaitPayAdapter.checkedStates.remove(Integer.valueOf(this.position));
      WaitPayAdapter.selectedIds.remove(Long.valueOf(Long.parseLong(this.pay.getOrder_id())));
      this.adapter.fragment.setAllChecked(false);

      WaitPayAdapter.selectedPrices.remove(Long.parseLong(pay.getOrder_id()));
      this.adapter.fragment.updateTotalPrice(WaitPayAdapter.selectedPrices);
    }
  }
}
