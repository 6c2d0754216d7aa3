package com.veldania.zmall.ui.fragment;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final MyFragmentTabHost tabHost;
    final int index;

    TabClickListener(MyFragmentTabHost tabHost, int index) {
        this.tabHost = tabHost;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        tabHost.onTabClicked(index);
    }
}
