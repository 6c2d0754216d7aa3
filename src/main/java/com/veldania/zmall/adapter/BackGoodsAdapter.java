/*
 * Lists goods for returns. Each row shows the item name and picture, with one click target for the
 * item and one for contact. fillView re-binds the adapter's own view fields to the current row
 * before filling them, and each listener is given the Goods object so it does not depend on those
 * shared fields.
 */
package com.veldania.zmall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.toolbox.ImageLoader;
import com.veldania.zmall.bean.Goods;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.net.CacheManager;

import java.util.List;

public class BackGoodsAdapter extends BaseListAdapter<Goods> {

    @InjectView(R.id.backgoods_pic)
    ImageView mIvBackGoodsPic;

    @InjectView(R.id.backgoods_name)
    TextView mTvBackGoodsName;

    @InjectView(R.id.ll_contentservice)
    LinearLayout mLlContentService;

    @InjectView(R.id.ll_backgoods)
    LinearLayout mLlBackGoods;


    public BackGoodsAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_backgoods_list_item;
    }

    @Override
    public View fillView(int position, View view, ViewHolder vh) {

        // Needed on every call because the fields still point at the last row that was filled.
        ButterKnife.inject(this,view);

        Goods goods = items.get(position);
        mTvBackGoodsName.setText(goods.getGd_name());

        // Shows the default drawable while loading and also on failure.
        CacheManager.getInstance().loadImage(goods.getGd_img(),
                ImageLoader.getImageListener(mIvBackGoodsPic, R.drawable.ic_default, R.drawable.ic_default));
        // Listeners are replaced on every fill, so a recycled row never acts on the goods of the
        // row it showed before.
        mLlBackGoods.setOnClickListener(new BackGoodsDetailListener(BackGoodsAdapter.this,goods));
        mLlContentService.setOnClickListener(new BackGoodsCallListener(BackGoodsAdapter.this,goods));

        return view;
    }
}
