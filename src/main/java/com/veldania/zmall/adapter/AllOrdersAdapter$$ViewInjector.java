/*
 * Binds the twelve view fields of an all-orders list row and clears them again. inject looks up
 * each view by id in the given source and stores it on the target adapter. reset sets the same
 * fields back to null, so the two methods must change together whenever a field is added or
 * removed.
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

public class AllOrdersAdapter$$ViewInjector<T extends AllOrdersAdapter> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with an error that includes the quoted field description if the id is
   * absent from the source. castView then checks the view against the field's declared type, so a
   * layout that uses a different widget class for one of these ids fails here rather than later.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.mTvDDNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dingdannum, "field 'mTvDDNum'"), R.id.tv_dingdannum, "field 'mTvDDNum'");
    target.mTvGoodsDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goods_desc, "field 'mTvGoodsDesc'"), R.id.goods_desc, "field 'mTvGoodsDesc'");
    target.mIvGoodsPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.goods_pic, "field 'mIvGoodsPic'"), R.id.goods_pic, "field 'mIvGoodsPic'");
    target.mTvTotalMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_totalmoney, "field 'mTvTotalMoney'"), R.id.tv_totalmoney, "field 'mTvTotalMoney'");
    target.mTvGdPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gd_price, "field 'mTvGdPrice'"), R.id.tv_gd_price, "field 'mTvGdPrice'");
    target.mTvSkuInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sku_info, "field 'mTvSkuInfo'"), R.id.tv_sku_info, "field 'mTvSkuInfo'");
    target.mLLPayNow = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_pay_now, "field 'mLLPayNow'"), R.id.ll_pay_now, "field 'mLLPayNow'");
    // This field is typed LinearLayout although its name suggests otherwise, so the layout element
    // behind this id must really be a LinearLayout for the cast to succeed.
    target.mRLPicNum = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.waitpay_dingdan_pic_num, "field 'mRLPicNum'"), R.id.waitpay_dingdan_pic_num, "field 'mRLPicNum'");
    target.mRLOnePic = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.one_pic, "field 'mRLOnePic'"), R.id.one_pic, "field 'mRLOnePic'");
    target.mTvOrderStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_status, "field 'mTvOrderStatus'"), R.id.order_status, "field 'mTvOrderStatus'");
    target.mTvStatusDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status_desc, "field 'mTvStatusDesc'"), R.id.tv_status_desc, "field 'mTvStatusDesc'");
    target.mHSVMulPic = (HorizontalScrollView) finder.castView((View) finder.findRequiredView(source, R.id.mul_pic, "field 'mHSVMulPic'"), R.id.mul_pic, "field 'mHSVMulPic'");
  }

  /**
   * Drops every reference set by inject so the target no longer holds views from the last bound
   * row; a field missed here keeps its old view alive.
   */
  @Override public void reset(T target) {
    target.mTvDDNum = null;
    target.mTvGoodsDesc = null;
    target.mIvGoodsPic = null;
    target.mTvTotalMoney = null;
    target.mTvGdPrice = null;
    target.mTvSkuInfo = null;
    target.mLLPayNow = null;
    target.mRLPicNum = null;
    target.mRLOnePic = null;
    target.mTvOrderStatus = null;
    target.mTvStatusDesc = null;
    target.mHSVMulPic = null;
  }
}
