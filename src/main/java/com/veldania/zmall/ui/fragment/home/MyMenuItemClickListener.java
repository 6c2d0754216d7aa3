/*
 * Handles MyFragment's toolbar menu, where action_menu opens SettingsActivity.
 */
package com.veldania.zmall.ui.fragment.home;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.SettingsActivity;

class MyMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    final MyFragment fragment;

    MyMenuItemClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_menu:
                // 设置
                fragment.intent = new Intent(fragment.getActivity(), SettingsActivity.class);
                // Starts the settings intent that was just stored in the fragment's shared intent
                // field, which replaces whatever that field held before.
                fragment.startActivity(fragment.intent);
                break;
        }
        // Every item id is reported as handled, including ids that match no case.
        return true;
    }
}
