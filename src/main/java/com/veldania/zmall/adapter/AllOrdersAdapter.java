/*
 * Fills the all-orders list, one row per order record, and sends the order requests that its click
 * listeners trigger. fillView first re-binds the adapter's own view fields to the row being
 * filled. It then sets the status text, pay/action button and pictures from the record, and
 * attaches listeners that receive the record or its position. Network calls go through the base
 * class queue with the current user's name as a parameter. Their replies and failures are handed
 * to separate listener classes that receive this adapter.
 */
package com.veldania.zmall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.application.AppControler;
import com.veldania.zmall.bean.BackGoodsRecords;
import com.veldania.zmall.bean.Goods;
import com.veldania.zmall.bean.OrderCheckUnion;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.bean.UserInfo;
import com.veldania.zmall.http.volley.GsonRequest;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.net.CacheManager;
import com.veldania.zmall.util.KeyboardUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllOrdersAdapter extends BaseListAdapter<BackGoodsRecords> {

    /**
     * The row views are fields of the adapter, not of a per-row holder, so they point at whichever
     * row fillView bound last. Listeners must therefore capture the record, not these fields.
     */
    @InjectView(R.id.tv_dingdannum)
    TextView mTvDDNum;

    @InjectView(R.id.goods_desc)
    TextView mTvGoodsDesc;

    @InjectView(R.id.goods_pic)
    ImageView mIvGoodsPic;

    @InjectView(R.id.tv_totalmoney)
    TextView mTvTotalMoney;

    @InjectView(R.id.tv_gd_price)
    TextView mTvGdPrice;

    @InjectView(R.id.tv_sku_info)
    TextView mTvSkuInfo;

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

    public AllOrdersAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_allorder_list_item;
    }

    /**
     * Captured once when the adapter is built; getParams reads the current user again on every
     * call instead of using this value.
     */
    private UserInfo userInfo = AppControler.getInstance().getUserInfo();

    /**
     * Returns a new map on each call so one request's parameters are never shared with another. A
     * null user name is stored as is.
     */
    protected Map<String, String> getParams() {
        String uName = AppControler.getInstance().getUserInfo().getUserName();
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", uName);
        return params;
    }

    /**
     * Inserts orderid into the action URL's format pattern and posts the username parameters. The
     * StatusMessage reply goes to a listener that carries the row position, so that row can be
     * acted on later.
     */
    final void postOrderAction(String orderid,int position){
        String url = String.format(ApiUrls.ORDER_ACTION_URL,orderid);
        this.addToQueue(new GsonRequest.GsonRequestBuilder(Request.Method.POST, url, StatusMessage.class,
                getParams(), new AllOrdersResponseListener(this, position), getErrorListener())
                .build());
    }

    /**
     * Only removes the row at the given index; the index must still match the list when this runs.
     */
    void refreshOrder(int position) {
        removeItemAt(position);
    }

    /**
     * Builds a new toast listener bound to this adapter for each request.
     */
    protected Response.ErrorListener getErrorListener() {
        return new AllOrdersToastErrorListener(this);
    }


    @SuppressLint("NewApi")
    @Override
    public View fillView(int position, View view, ViewHolder vh) {

        // Must run before any field is used, because the fields still hold the previous row's
        // views until re-injected.
        ButterKnife.inject(this, view);

        BackGoodsRecords backGoodsRecords = items.get(position);
        mTvDDNum.setText(backGoodsRecords.getOrder_sn());
        mTvTotalMoney.setText(backGoodsRecords.getTotal_amount());

        // Switching on a String throws NullPointerException if the status is null. Every branch
        // sets the status visibility and clears or sets the compound drawable, because recycled
        // rows would otherwise keep the trash icon that status "4" adds.
        switch (backGoodsRecords.getOrder_status()) {
            case "1":
                mTvOrderStatus.setVisibility(View.VISIBLE);
                mTvOrderStatus.setText("等待付款");
                mTvStatusDesc.setText("立即支付");
                mLLPayNow.setVisibility(View.VISIBLE);
                mLLPayNow.setBackground(context.getResources().getDrawable(R.drawable.round_corner_red));
                mTvOrderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mTvStatusDesc.setTextColor(Color.WHITE);
                break;
            case "2":
                mTvOrderStatus.setVisibility(View.VISIBLE);
                mTvOrderStatus.setText("等待发货");
                mLLPayNow.setVisibility(View.GONE);
                mTvOrderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            case "3":
                mTvOrderStatus.setVisibility(View.VISIBLE);
                mTvOrderStatus.setText("等待收货");
                mLLPayNow.setVisibility(View.VISIBLE);
                mLLPayNow.setBackground(context.getResources().getDrawable(R.drawable.round_corner_blue));
                mTvOrderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mTvStatusDesc.setTextColor(Color.WHITE);

                mTvStatusDesc.setText("物流查询");
                break;
            case "4":
                mTvOrderStatus.setVisibility(View.VISIBLE);
                mTvOrderStatus.setText("已完成");
                mTvOrderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.all_rubbish, 0);
                mLLPayNow.setVisibility(View.GONE);
                break;
            case "5":
                mTvOrderStatus.setVisibility(View.VISIBLE);
                mTvOrderStatus.setText("锁定");
                mLLPayNow.setVisibility(View.GONE);
                mTvOrderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                break;
            // Statuses 6, 7 and 8 share one cancelled display with a black button whose label is
            // what the later label check looks for.
            case "6":
            case "7":
            case "8":
                mTvOrderStatus.setVisibility(View.VISIBLE);
                mTvOrderStatus.setText("订单已取消");
                mLLPayNow.setVisibility(View.VISIBLE);
                mLLPayNow.setBackground(context.getResources().getDrawable(R.drawable.round_corner_black));
                mTvOrderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mTvStatusDesc.setText("进度查询");
                mTvStatusDesc.setTextColor(Color.BLACK);
                break;
            // Any unknown status hides both the status text and the action button.
            default:
                mTvOrderStatus.setVisibility(View.GONE);
                mLLPayNow.setVisibility(View.GONE);
                mTvOrderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
        }
        // 通过订单包含商品个数来判断图片个数


            if (backGoodsRecords.getItems().size() == 1) {
                // Exactly one item uses the single-picture block with name, sale attributes and
                // price. An empty item list matches neither this branch nor the next, so both
                // picture blocks keep whatever visibility the recycled view had.
                mRLOnePic.setVisibility(View.VISIBLE);
                mHSVMulPic.setVisibility(View.GONE);
                mTvGoodsDesc.setText(backGoodsRecords.getItems().get(0).getGd_name());
                mTvSkuInfo.setText(backGoodsRecords.getItems().get(0).getSaleAttrs());
                mTvGdPrice.setText("￥ " + backGoodsRecords.getItems().get(0).getGd_price());

                CacheManager.getInstance().loadImage(backGoodsRecords.getItems().get(0).getGd_img(),
                        ImageLoader.getImageListener(mIvGoodsPic, R.drawable.ic_default, R.drawable.ic_default));
            }

            // With several items, the strip is cleared before adding images so a recycled row does
            // not pile up views. For 3 items the loop runs j = 1..3 and loads items 0..2 into
            // three 70dp squares.
            if (backGoodsRecords.getItems().size() > 1) {
                mRLOnePic.setVisibility(View.GONE);
                mHSVMulPic.setVisibility(View.VISIBLE);
                mRLPicNum.removeAllViews();
                int picSize = backGoodsRecords.getItems().size();
                for (int j = 1; j <= picSize; j++) {
                    ViewGroup.LayoutParams params =
                            new ViewGroup.LayoutParams(KeyboardUtil.dp2px(context, 70.0F),
                                    KeyboardUtil.dp2px(context, 70.0F));
                    ImageView iv = new ImageView(context);
                    iv.setPadding(10, 10, 10, 10);
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    mRLPicNum.addView(iv, params);
                    CacheManager.getInstance().loadImage(backGoodsRecords.getItems().get(j - 1).getGd_img(),
                            ImageLoader.getImageListener(iv, R.drawable.ic_default, R.drawable.ic_default));
                }

                // One listener on the whole strip receives the record, so tapping anywhere in it
                // acts on the full item list.
                mRLPicNum.setOnClickListener(new PicListClickListener(this,backGoodsRecords));
            }

        // The listener is set only for completed orders and cleared otherwise, so a recycled row
        // never keeps a stale delete action.
        if (backGoodsRecords.getOrder_status().equals("4")){
            mTvOrderStatus.setOnClickListener(new OrderStatusClickListener(AllOrdersAdapter.this,backGoodsRecords,position));
        } else {
            mTvOrderStatus.setOnClickListener(null);
        }

        if (backGoodsRecords.getOrder_status().equals("1")){
            mLLPayNow.setOnClickListener(new AllOrdersBatchListener(this,backGoodsRecords));
        }
        // This checks the label left by the switch rather than the status. It matches after
        // statuses 6 to 8, and this assignment replaces any listener set just above.
        if (mTvStatusDesc.getText().equals("进度查询")){
            mLLPayNow.setOnClickListener(new ProgressClickListener(this,backGoodsRecords));
        }

        // Status "3" is checked last, so for a row waiting for receipt the receive listener is the
        // one left on the button.
        if (backGoodsRecords.getOrder_status().equals("3")){
            mLLPayNow.setOnClickListener(new ReceiveClickListener(this,backGoodsRecords));
        }

        return view;
    }

    /**
     * Posts the order id as the "ids" parameter. The reply is parsed as OrderCheckUnion and passed
     * to a listener that also keeps the id, while errors go to a separate listener.
     */
    public void requestOrderCheck(String orderId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("ids", orderId);
        sendRequest(Request.Method.POST, ApiUrls.ORDER_CHECK_URL
                , OrderCheckUnion.class, params, new AllOrdersCheckResponseListener(this, orderId), new AllOrdersErrorListener(this));
    }


}
