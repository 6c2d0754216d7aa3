/*
 * Wires the ten annotated view fields of WaitGoodsAdapter to the views with those ids in a source,
 * and reset nulls the same ten. Each lookup is required, so the row layout must contain every one
 * of these ids. Each view is cast to its field's declared type, so a view of another class under
 * the same id fails at the cast.
 */
package com.veldania.zmall.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

public class WaitGoodsAdapter$$ViewInjector<T extends WaitGoodsAdapter> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in field order, so the first missing id stops inject and leaves every later
    // field unassigned.
    view = finder.findRequiredView(source, R.id.tv_dingdannum, "field 'mTvDDNum'");
    target.mTvDDNum = finder.castView(view, R.id.tv_dingdannum, "field 'mTvDDNum'");
    view = finder.findRequiredView(source, R.id.goods_desc, "field 'mTvGoodsDesc'");
    target.mTvGoodsDesc = finder.castView(view, R.id.goods_desc, "field 'mTvGoodsDesc'");
    view = finder.findRequiredView(source, R.id.goods_pic, "field 'mIvGoodsPic'");
    target.mIvGoodsPic = finder.castView(view, R.id.goods_pic, "field 'mIvGoodsPic'");
    view = finder.findRequiredView(source, R.id.tv_totalmoney, "field 'mTvTotalMoney'");
    target.mTvTotalMoney = finder.castView(view, R.id.tv_totalmoney, "field 'mTvTotalMoney'");
    // ll_pay_now and the two picture areas below are the views that fillView shows or hides by
    // order status and item count.
    view = finder.findRequiredView(source, R.id.ll_pay_now, "field 'mLLPayNow'");
    target.mLLPayNow = finder.castView(view, R.id.ll_pay_now, "field 'mLLPayNow'");
    view = finder.findRequiredView(source, R.id.waitpay_dingdan_pic_num, "field 'mRLPicNum'");
    target.mRLPicNum = finder.castView(view, R.id.waitpay_dingdan_pic_num, "field 'mRLPicNum'");
    view = finder.findRequiredView(source, R.id.one_pic, "field 'mRLOnePic'");
    target.mRLOnePic = finder.castView(view, R.id.one_pic, "field 'mRLOnePic'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'mTvOrderStatus'");
    target.mTvOrderStatus = finder.castView(view, R.id.order_status, "field 'mTvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_status_desc, "field 'mTvStatusDesc'");
    target.mTvStatusDesc = finder.castView(view, R.id.tv_status_desc, "field 'mTvStatusDesc'");
    // mul_pic is the scrolling container; the picture tiles go into waitpay_dingdan_pic_num, which
    // is bound above.
    view = finder.findRequiredView(source, R.id.mul_pic, "field 'mHSVMulPic'");
    target.mHSVMulPic = finder.castView(view, R.id.mul_pic, "field 'mHSVMulPic'");
  }

  /**
   * Clears exactly the fields inject sets; a field added to inject but not here would keep its
   * view after reset.
   */
  @Override public void reset(T target) {
    target.mTvDDNum = null;
    target.mTvGoodsDesc = null;
    target.mIvGoodsPic = null;
    target.mTvTotalMoney = null;
    target.mLLPayNow = null;
    target.mRLPicNum = null;
    target.mRLOnePic = null;
    target.mTvOrderStatus = null;
    target.mTvStatusDesc = null;
    target.mHSVMulPic = null;
  }
}
