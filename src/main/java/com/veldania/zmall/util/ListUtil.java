/*
 * Scrolls a list or grid back to its first item by selecting position 0.
 */
package com.veldania.zmall.util;

import android.widget.AbsListView;

public class ListUtil {

    public static void scrollToTop(AbsListView listView) {
        listView.setSelection(0);
    }
}
