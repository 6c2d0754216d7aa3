/*
 * Opens the goods detail page for a tapped store grid item in WebViewActivity with the share icon.
 * That icon also makes WebViewActivity's menu action share the goods.
 */
package com.veldania.zmall.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.Goods;
import com.veldania.zmall.mygj.R;

class StoreItemClickListener implements AdapterView.OnItemClickListener {
	final StoreActivity activity;

	StoreItemClickListener(StoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The item comes from the grid's current adapter at the tapped position. A null item is
		// ignored.
		Goods goods = (Goods) activity.mGvGoods.getAdapter().getItem(position);
		if (goods != null) {
			// The detail URL template is filled with the goods id.
			String goodsUrl = String.format(
					ApiUrls.GOODS_DETAIL_URL,
					goods.getGd_id());
			WebViewActivity.startWithMenuIcon(activity.context, goodsUrl,
					R.drawable.icon_share);
		}
	}

}
