package com.veldania.zmall.ui.view.drawerlayout;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Drawer listener that also tells the toolbar's navigation button whether the drawer is open, by
 * the content descriptions given (0 = none). It leaves the button's icon and click as the screen
 * set them: the drawer of the search list opens from the right and has its own toggle.
 */
public class DrawerToggle extends FoldingDrawerListener {
    private final Toolbar toolbar;
    private final int openDrawerContentDescRes;
    private final int closeDrawerContentDescRes;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                        int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.toolbar = toolbar;
        this.openDrawerContentDescRes = openDrawerContentDescRes;
        this.closeDrawerContentDescRes = closeDrawerContentDescRes;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        if (toolbar != null) {
            toolbar.setNavigationContentDescription(closeDrawerContentDescRes);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        if (toolbar != null) {
            toolbar.setNavigationContentDescription(openDrawerContentDescRes);
        }
    }
}
