package com.veldania.zmall.ui.fragment.store;

import android.view.View;

/**
 * The filter bar opens or closes the search screen's filter drawer.
 */
class CommodityFilterClickListener implements View.OnClickListener {
    final CommodityListFragment fragment;

    CommodityFilterClickListener(CommodityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((CommodityListFragment.CommodityListCallback) fragment.getActivity()).onToggleCallback(v);
    }
}
