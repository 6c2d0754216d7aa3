package com.veldania.zmall.ui.fragment.setting;

import com.android.volley.Response;
import com.veldania.zmall.bean.StatusMessage;

 /**
  * After the server accepts a removal, it removes the row at the saved position and refreshes the
  * list.
  */
 class MyFavGoodsRemoveListener implements Response.Listener {
    final MyFavGoodsFragment fragment;
    final int position;

     MyFavGoodsRemoveListener(MyFavGoodsFragment fragment, final int position) {
        this.fragment = fragment;
        this.position = position;
    }


    @Override
    public void onResponse(Object response) {
        onRemoved((StatusMessage) response);
    }

    public void onRemoved(StatusMessage status) {
            if (status.getHead().getStatus() == 200) {
                fragment.getAdapter().removeItemAt(position);
                fragment.refreshContent();
            }
    }
}
