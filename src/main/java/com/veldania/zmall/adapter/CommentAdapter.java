/*
 * Lists comments by user name and content; tapping a row hands that comment and the adapter to
 * CommentDetailListener.
 */
package com.veldania.zmall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veldania.zmall.bean.Comments;
import com.veldania.zmall.mygj.R;

import java.util.List;

/**
 * 商品评价列表
 */
public class CommentAdapter extends BaseListAdapter<Comments> {

    /**
     * Package-private, so other classes in the adapter package, such as the listeners, can read
     * it.
     */
    final String goodsId;

    public CommentAdapter(Context context, List<Comments> comments, String goodsId) {
        super(context, comments);
        this.goodsId = goodsId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment_item;
    }

    @Override
    public View fillView(int position, View convertView, ViewHolder holder) {
        Comments comments = items.get(position);
        ((TextView) holder.findView(R.id.tv_comment_user)).setText(comments.getUsername());
        ((TextView) holder.findView(R.id.tv_comment_content)).setText(comments.getContent());
        // The listener is replaced on each bind, so a recycled row always opens the comment it
        // currently shows.
        convertView.setOnClickListener(new CommentDetailListener(this, comments));
        return convertView;
    }
}
