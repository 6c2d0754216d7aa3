/*
 * Drawer toggle for the search list. Closing the drawer restores the activity title and refreshes
 * the commodity fragment with the filters chosen. Opening it hides the soft keyboard. Two
 * activities are passed in: the plain Activity goes to the base toggle, and the SearchListActivity
 * is kept for these callbacks.
 */
package com.veldania.zmall.ui.activity;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.veldania.juli.R;
import com.veldania.zmall.ui.view.drawerlayout.DrawerToggle;
import com.veldania.zmall.util.KeyboardUtil;

class SearchDrawerToggle extends DrawerToggle
{
	final SearchListActivity activity;
	
	SearchDrawerToggle(SearchListActivity searchActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolBar, int openDrawerContentDescRes, int closeDrawerContentDescRes)
	{
		super(activity, drawerLayout, toolBar, openDrawerContentDescRes,
				closeDrawerContentDescRes);
		this.activity = searchActivity;
		
	}
	
	@Override
    public void onDrawerClosed(View drawerView) {
	    super.onDrawerClosed(drawerView);
	    // The title resource comes from com.veldania.juli.R, the R imported here, not the app's
	    // own R.
	    activity.setTitle(R.string.app_name);
        activity.commodityFragment.refresh();

    }

	@Override
    public void onDrawerOpened(View drawerView) {
	    super.onDrawerOpened(drawerView);
	    // The keyboard is hidden, so typed input does not cover the drawer.
	    KeyboardUtil.hideKeyboard(activity);
    }
    
}
