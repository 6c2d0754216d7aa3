/*
 * Logout dialog button that calls MyFragment's logout, whatever button index arrives in which.
 */
package com.veldania.zmall.ui.fragment.home;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final MyFragment fragment;

    LogoutConfirmListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.logout();
    }
}
