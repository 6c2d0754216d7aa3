/*
 * Logout dialog button that dismisses the dialog without calling the fragment's logout.
 */
package com.veldania.zmall.ui.fragment.home;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
    final MyFragment fragment;

    LogoutCancelListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
