/*
 * Adapter for orders waiting to ship or to be received. Each fillView call inflates a new row,
 * binds the annotated fields to it, and shows the order number, the total, and a status label
 * chosen from the numeric order_status. An order with one item gets the single-picture block with
 * the goods name; an order with several gets a strip of square tiles, one per item. Only status 3
 * attaches WaitGoodsDetailListener to the pay area, and status 2 hides that area.
 */
package com.veldania.zmall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.toolbox.ImageLoader;
import com.veldania.zmall.bean.WaitPay;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.net.CacheManager;
import com.veldania.zmall.util.KeyboardUtil;

import java.util.List;

/**
 * 待收货
 */
public class WaitGoodsAdapter extends BaseListAdapter<WaitPay> {
    @InjectView(R.id.tv_dingdannum)
    TextView mTvDDNum;
    @InjectView(R.id.goods_desc)
    TextView mTvGoodsDesc;
    @InjectView(R.id.goods_pic)
    ImageView mIvGoodsPic;
    @InjectView(R.id.tv_totalmoney)
    TextView mTvTotalMoney;
    @InjectView(R.id.ll_pay_now)
    LinearLayout mLLPayNow;
    @InjectView(R.id.waitpay_dingdan_pic_num)
    LinearLayout mRLPicNum;
    @InjectView(R.id.one_pic)
    RelativeLayout mRLOnePic;
    @InjectView(R.id.order_status)
    TextView mTvOrderStatus;
    @InjectView(R.id.tv_status_desc)
    TextView mTvStatusDesc;
    @InjectView(R.id.mul_pic)
    HorizontalScrollView mHSVMulPic;

    public WaitGoodsAdapter(Context context, List infos) {
        super(context, infos);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_waitgoods_list_item;
    }

    @Override
    @SuppressLint("NewApi")
    public View fillView(int position, View convertView, com.veldania.zmall.adapter.BaseListAdapter.ViewHolder holder) {
        // The passed convertView is replaced, so nothing from a recycled row carries into this
        // order.
        convertView = View.inflate(context, getLayoutId(), null);
        ButterKnife.inject(this, convertView);
        final WaitPay waitPay = items.get(position);
        mTvDDNum.setText(waitPay.getOrder_sn());

        // parseInt throws NumberFormatException for a non-numeric status. Values other than 2 and
        // 3 set no label and leave the pay area as inflated.
        if (Integer.parseInt(waitPay.getOrder_status()) == 2) {
            // 等待发货
            mTvOrderStatus.setText("等待发货");
            mLLPayNow.setVisibility(View.GONE);
        }
        if (Integer.parseInt(waitPay.getOrder_status()) == 3) {
            // 等待收货
            mTvOrderStatus.setText("等待收货");
            // The listener keeps this WaitPay because the adapter's view fields are rebound for
            // every later row.
            mLLPayNow.setOnClickListener(new WaitGoodsDetailListener(this, waitPay));
        }
        mTvTotalMoney.setText(waitPay.getTotal_amount());
        // 显示图片
        if (waitPay.getItems().size() == 1) {
            mRLOnePic.setVisibility(View.VISIBLE);
            mHSVMulPic.setVisibility(View.GONE);
            mTvGoodsDesc.setText(waitPay.getItems().get(0).getGd_name());
            CacheManager.getInstance().loadImage(
                    waitPay.getItems().get(0).getGd_img(),
                    ImageLoader.getImageListener(mIvGoodsPic, R.drawable.ic_default,
                            R.drawable.ic_default));
        }

        // An empty items list matches neither branch, which leaves both picture areas as inflated.
        if (waitPay.getItems().size() > 1) {
            mRLOnePic.setVisibility(View.GONE);
            mHSVMulPic.setVisibility(View.VISIBLE);
            // Removes any earlier tiles before one tile is added per item.
            mRLPicNum.removeAllViews();
            int size = waitPay.getItems().size();
            // i runs from 1 to size and reads item i-1, so three items load indices 0, 1 and 2.
            // Each goes into its own 70-dip square tile, sized through dip2px, with 10 px padding
            // on every side.
            for (int i = 1; i <= size; i++) {
                ViewGroup.LayoutParams linearLayoutParams = new ViewGroup.LayoutParams(
                        KeyboardUtil.dip2px(context, 70.0F), KeyboardUtil.dip2px(
                        context, 70.0F));
                ImageView iv = new ImageView(context);
                iv.setPadding(10, 10, 10, 10);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                mRLPicNum.addView(iv, linearLayoutParams);
                CacheManager.getInstance().loadImage(
                        waitPay.getItems().get(i - 1).getGd_img(),
                        ImageLoader.getImageListener(iv, R.drawable.ic_default,
                                R.drawable.ic_default));
            }
        }

        return convertView;
    }

}
