/*
 * Adapter for unpaid orders with multi-selection. fillView inflates a fresh row per order and
 * fills in the number, total and pictures. It then attaches listeners that each capture this
 * adapter plus the order or position: checkbox changes go to WaitPayCheckListener, the pay area to
 * WaitPayBatchListener, picture tiles to WaitPayDetailListener and hsv to WaitPayPayListener.
 * Selection lives in static maps and a list shared by every instance and reset by each
 * constructor. checkOrders posts chosen ids for checking.
 */
package com.veldania.zmall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.OrderCheckUnion;
import com.veldania.zmall.bean.WaitPay;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.net.CacheManager;
import com.veldania.zmall.ui.fragment.other.WaitPayFragment;
import com.veldania.zmall.util.KeyboardUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待付款
 */
public class WaitPayAdapter extends BaseListAdapter<WaitPay> {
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
    @InjectView(R.id.cb_select)
    CheckBox mCbSelect;
    @InjectView(R.id.order_status)
    TextView mTvOrderStatus;
    @InjectView(R.id.one_pic)
    RelativeLayout mRLOnePic;
    @InjectView(R.id.mul_pic)
    HorizontalScrollView mHSVMulPic;
    @InjectView(R.id.hsv)
    RelativeLayout hsv;
    /**
     * Public and static, so other classes can read it without an adapter reference; any new
     * WaitPayAdapter replaces it with an empty list.
     */
    public static List<Long> selectedIds;
    /**
     * Maps row position to checkbox state; positions missing from the map render unchecked.
     */
    static HashMap<Integer, Boolean> checkedStates;
    /**
     * Maps a Long key to a BigDecimal amount; like the other two, it is emptied whenever a new
     * adapter is built.
     */
    public static HashMap<Long, BigDecimal> selectedPrices;

    final WaitPayFragment fragment;

    public WaitPayAdapter(Context context, WaitPayFragment fragment, List infos) {
        super(context, infos);
        selectedPrices = new HashMap<Long, BigDecimal>();
        checkedStates = new HashMap<Integer, Boolean>();
        selectedIds = new ArrayList<Long>();
        this.fragment = fragment;
        // Seeds one false entry per initial position: three orders give {0=false, 1=false,
        // 2=false}. Rows added to the list later get no entry.
        for (int i = 0; i < infos.size(); i++) {
            getCheckedStates().put(i, false);
        }
    }

    @Override
    public View fillView(final int position, View convertView,
            com.veldania.zmall.adapter.BaseListAdapter.ViewHolder holder) {

        // A new row every time, so image tiles added to the picture strip never pile up from a
        // recycled row.
        convertView = View.inflate(context, getLayoutId(), null);
        ButterKnife.inject(this, convertView);
        final WaitPay waitPay = items.get(position);
        mTvDDNum.setText(waitPay.getOrder_sn());
        mTvTotalMoney.setText(waitPay.getTotal_amount());

        // 多选，先选择，点击付款时
        mCbSelect.setOnCheckedChangeListener(new WaitPayCheckListener(this, position, waitPay));
        mLLPayNow.setOnClickListener(new WaitPayBatchListener(this, waitPay));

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

        if (waitPay.getItems().size() > 1) {
            mRLOnePic.setVisibility(View.GONE);
            mHSVMulPic.setVisibility(View.VISIBLE);
            int size = waitPay.getItems().size();
            // One tile per item, item i-1 for i from 1 to size, and each tile opens
            // WaitPayDetailListener for this row's position.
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
                iv.setOnClickListener(new WaitPayDetailListener(this, position));

            }
        }
        // The null check covers checkedStates having been set to null through setCheckedStates.
        if (getCheckedStates() != null
                && getCheckedStates().containsKey(position)) {
            // The check listener is attached before this call, so restoring a state that differs
            // from the inflated default also reaches WaitPayCheckListener.
            mCbSelect.setChecked(getCheckedStates().get(position));
        } else {
            mCbSelect.setChecked(false);
        }
        hsv.setOnClickListener(new WaitPayPayListener(this, waitPay));

        return convertView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_waitpay_list_item;
    }

    public static HashMap<Integer, Boolean> getCheckedStates() {
        return checkedStates;
    }

    /**
     * Replaces the map shared by every adapter instance. Passing null makes fillView show all rows
     * unchecked.
     */
    public static void setCheckedStates(HashMap<Integer, Boolean> checkedStates) {
        WaitPayAdapter.checkedStates = checkedStates;
    }

    /**
     * Posts ids under the key "ids" to ApiUrls.ORDER_CHECK_UNION, expecting an OrderCheckUnion
     * back. Success goes to OrderCheckResponseListener, which also receives ids, and failure goes
     * to WaitPayErrorListener.
     */
    public void checkOrders(String ids) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("ids", ids);
        sendRequest(Request.Method.POST, ApiUrls.ORDER_CHECK_UNION, OrderCheckUnion.class, params,
                new OrderCheckResponseListener(this, ids),
                new WaitPayErrorListener(this));
    }
}
