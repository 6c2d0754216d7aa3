/*
 * Opens the pre-search screen from the activity_pre_search layout, and turns off the action bar's
 * up arrow after the base activity sets up.
 */
package com.veldania.zmall.ui.fragment.home;

import android.os.Bundle;

import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.BaseActivity;

public class PreSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre_search;
    }
}
