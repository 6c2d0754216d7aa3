/*
 * List adapter for comments still to be written: each row shows the goods name and picture of one
 * Comment. fillView rebinds the adapter-wide view fields to the row view it is given, then fills
 * them. The picture shows ic_default while it loads and if loading fails.
 */
package com.veldania.zmall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.toolbox.ImageLoader;
import com.veldania.zmall.bean.Comment;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.net.CacheManager;

import java.util.List;

/**
 * 待评价列表
 */
public class WaitCommentListAdapter extends BaseListAdapter<Comment>
{

	@InjectView(R.id.iv_comment_list)
	ImageView mIvComment;
	@InjectView(R.id.tv_comment_list_title)
	TextView mTvComment;

	public WaitCommentListAdapter(Context context, List<Comment> infos)
	{
		super(context, infos);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_comment_list_item;
	}

	@Override
	public View fillView(int position, View convertView,
			com.veldania.zmall.adapter.BaseListAdapter.ViewHolder holder)
	{
		// Without this rebinding the fields would still point at the row filled before, and the
		// text would land there.
		ButterKnife.inject(this, convertView);
		Comment comment = items.get(position);
		mTvComment.setText(comment.getGd_name());
		CacheManager.getInstance().loadImage(comment.getGd_img(),
				ImageLoader.getImageListener(mIvComment, R.drawable.ic_default, R.drawable.ic_default));

		return convertView;
	}
}
