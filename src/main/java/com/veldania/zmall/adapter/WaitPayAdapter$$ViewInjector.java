/*
 * Wires the eleven annotated view fields of WaitPayAdapter, including the selection checkbox and
 * the hsv container, to the views with those ids in a source; reset nulls all eleven. A missing
 * id, or a view whose class does not match its field's type, makes inject fail, and the error
 * names the field from its description string.
 */
package com.veldania.zmall.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldania.zmall.mygj.R;

public class WaitPayAdapter$$ViewInjector<T extends WaitPayAdapter> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in field order, so the first failure stops inject and leaves every later field
    // unassigned.
    view = finder.findRequiredView(source, R.id.tv_dingdannum, "field 'mTvDDNum'");
    target.mTvDDNum = finder.castView(view, R.id.tv_dingdannum, "field 'mTvDDNum'");
    view = finder.findRequiredView(source, R.id.goods_desc, "field 'mTvGoodsDesc'");
    target.mTvGoodsDesc = finder.castView(view, R.id.goods_desc, "field 'mTvGoodsDesc'");
    view = finder.findRequiredView(source, R.id.goods_pic, "field 'mIvGoodsPic'");
    target.mIvGoodsPic = finder.castView(view, R.id.goods_pic, "field 'mIvGoodsPic'");
    view = finder.findRequiredView(source, R.id.tv_totalmoney, "field 'mTvTotalMoney'");
    target.mTvTotalMoney = finder.castView(view, R.id.tv_totalmoney, "field 'mTvTotalMoney'");
    view = finder.findRequiredView(source, R.id.ll_pay_now, "field 'mLLPayNow'");
    target.mLLPayNow = finder.castView(view, R.id.ll_pay_now, "field 'mLLPayNow'");
    view = finder.findRequiredView(source, R.id.waitpay_dingdan_pic_num, "field 'mRLPicNum'");
    target.mRLPicNum = finder.castView(view, R.id.waitpay_dingdan_pic_num, "field 'mRLPicNum'");
    // cb_select must resolve to a CheckBox, because fillView attaches an OnCheckedChangeListener
    // to it and restores its checked state.
    view = finder.findRequiredView(source, R.id.cb_select, "field 'mCbSelect'");
    target.mCbSelect = finder.castView(view, R.id.cb_select, "field 'mCbSelect'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'mTvOrderStatus'");
    target.mTvOrderStatus = finder.castView(view, R.id.order_status, "field 'mTvOrderStatus'");
    view = finder.findRequiredView(source, R.id.one_pic, "field 'mRLOnePic'");
    target.mRLOnePic = finder.castView(view, R.id.one_pic, "field 'mRLOnePic'");
    view = finder.findRequiredView(source, R.id.mul_pic, "field 'mHSVMulPic'");
    target.mHSVMulPic = finder.castView(view, R.id.mul_pic, "field 'mHSVMulPic'");
    // hsv is cast to the field's RelativeLayout type, and fillView makes it the tap target for
    // WaitPayPayListener.
    view = finder.findRequiredView(source, R.id.hsv, "field 'hsv'");
    target.hsv = finder.castView(view, R.id.hsv, "field 'hsv'");
  }

  /**
   * Same field set as inject, so after reset the adapter holds no reference to the last row's
   * views.
   */
  @Override public void reset(T target) {
    target.mTvDDNum = null;
    target.mTvGoodsDesc = null;
    target.mIvGoodsPic = null;
    target.mTvTotalMoney = null;
    target.mLLPayNow = null;
    target.mRLPicNum = null;
    target.mCbSelect = null;
    target.mTvOrderStatus = null;
    target.mRLOnePic = null;
    target.mHSVMulPic = null;
    target.hsv = null;
  }
}
