package com.veldania.zmall.ui.fragment.refund;

import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.ui.activity.CommonActivity;

/**
 * The returnable order items of one goods (its id comes as CommonActivity's gdId extra, from the
 * goods page).
 */
public class ReturnOrderListFragment extends ReturnOrderFragment {

    @Override
    protected String getUrl(int page) {
        String goodsId = getActivity().getIntent().getStringExtra(CommonActivity.GD_ID_EXTRA);
        return String.format(ApiUrls.RETURN_GOODS_ITEMS_URL, page, goodsId);
    }
}
