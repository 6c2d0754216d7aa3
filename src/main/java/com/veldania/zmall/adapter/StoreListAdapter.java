/*
 * List adapter that shows one Store per row: its name, promotional text and logo. BaseListAdapter
 * supplies the row view and holder. fillView first rebinds the annotated fields to that view
 * through ButterKnife, then fills them from the Store at the given position.
 */
package com.veldania.zmall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.toolbox.ImageLoader;
import com.veldania.zmall.bean.Store;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.net.CacheManager;

import java.util.List;

/**
 * 店铺列表
 */
public class StoreListAdapter extends BaseListAdapter<Store>
{
	@InjectView(R.id.iv_store_list)
	ImageView mIvStore;
	@InjectView(R.id.tv_store_list_title)
	TextView mTvTitle;
	@InjectView(R.id.tv_store_list_des)
	TextView mTvDes;

	public StoreListAdapter(Context context, List<Store> infos)
	{
		super(context, infos);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_store_list_item;
	}

	@Override
	public View fillView(int position, View convertView,
			com.veldania.zmall.adapter.BaseListAdapter.ViewHolder holder)
	{
		// The fields are shared by all rows, so they must be rebound to this row's views before
		// any setText; otherwise they would still point at the row filled before.
		ButterKnife.inject(this, convertView);
		Store store = items.get(position);
		mTvTitle.setText(store.getShop_name());
		mTvDes.setText(store.getShop_propaganda());
		CacheManager.getInstance().loadImage(store.getShop_logo(),
				ImageLoader.getImageListener(mIvStore, R.drawable.ic_default, R.drawable.ic_default));

		return convertView;
	}
}
