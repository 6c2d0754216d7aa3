/*
 * Records the in-stock switch state on SearchListActivity.inStock. It does not start a search
 * itself.
 */
package com.veldania.zmall.ui.activity;

import android.widget.CompoundButton;

class SearchCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final SearchListActivity activity;
	
	SearchCheckedChangeListener(SearchListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.inStock = isChecked;
        
	}
    
}
