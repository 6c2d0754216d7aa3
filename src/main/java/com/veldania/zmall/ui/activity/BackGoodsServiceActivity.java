/*
 * Shows one purchased item for an after-sales request and collects the return details. onCreate
 * reads a Goods object from the intent, adds an AddAndSubView that starts at the purchased
 * quantity, and fills the name, price, order number, time and image. The submit button hands off
 * to SubmitRefundClickListener, and buildSubmitParams packs the user name, trimmed reason and
 * chosen quantity into request parameters.
 */
package com.veldania.zmall.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.android.volley.toolbox.ImageLoader;
import com.veldania.zmall.application.AppControler;
import com.veldania.zmall.bean.Goods;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.net.CacheManager;
import com.veldania.zmall.ui.view.AddAndSubView;
import com.veldania.zmall.util.ButtonCountdown;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请售后服务
 */
public class BackGoodsServiceActivity extends BaseActivity {

    @InjectView(R.id.ll_no_rec)
    LinearLayout mLlNoRec;
    @InjectView(R.id.ll_yes_rec)
    LinearLayout mLlYesRec;
    @InjectView(R.id.linearLayout1)
    LinearLayout mLlLinearLayout;
    @InjectView(R.id.service_gd_name)
    TextView mTvName;
    @InjectView(R.id.service_gd_price)
    TextView mTvPrice;
    @InjectView(R.id.service_gd_orderid)
    TextView mTvOrderId;
    @InjectView(R.id.service_gd_time)
    TextView mTvTime;
    @InjectView(R.id.service_tv_submit)
    TextView mTvSubmit;
    @InjectView(R.id.service_gd_pic)
    ImageView mIvPic;
    @InjectView(R.id.back_goods_reson)
    EditText mEtReson;
    /**
     * Creation time of the item as read from Goods; it is used only for the displayed date.
     */
    private long createTime;
    int goodsNum;
    int selectedNum;
    AddAndSubView addAndSubView;
    Goods goods;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_backgoodsservice;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("服务单明细");
        // The Goods must be passed under the key "b"; without it the following getter calls fail
        // on a null object.
        goods = (Goods) getIntent().getSerializableExtra("b");
        createTime = goods.getCreate_time();
        goodsNum = goods.getGd_num();
        // The quantity view is created in code and added to linearLayout1, since the layout does
        // not contain it.
        addAndSubView = new AddAndSubView(this);
        mLlLinearLayout.addView(addAndSubView);
        // The initial count is set before bindGoodsInfo attaches the change listener, so the
        // listener is not yet registered for this first value.
        addAndSubView.setNum(goodsNum);
        bindGoodsInfo();
        setupSubmitListener();
    }

    void bindGoodsInfo() {
        addAndSubView.setOnNumChangeListener(new BackGoodsNumListener(this));
        mTvName.setText(goods.getGd_name());
        mTvPrice.setText(goods.getGd_price());
        mTvOrderId.setText(goods.getOrder_sn());
        // The creation time is shown as, for example, 2020-05-01 14:30, using the "yyyy-MM-dd
        // HH:mm" pattern.
        mTvTime.setText(ButtonCountdown.formatDate(createTime, "yyyy-MM-dd HH:mm"));
        // ic_default serves as both the placeholder and the error image, so a failed load leaves
        // the default picture in place.
        CacheManager.getInstance().loadImage(goods.getGd_img(), ImageLoader.getImageListener(mIvPic, R.drawable.ic_default, R.drawable.ic_default));
    }

    void setupSubmitListener() {
        mTvSubmit.setOnClickListener(new SubmitRefundClickListener(this));
    }

    /**
     * Builds the form body from current UI state; num is the stepper's value turned into text, so
     * a count of 3 becomes "3". The reason is trimmed and can be empty.
     */
    protected Map<String, String> buildSubmitParams() {
        // Requires a logged-in user, because getUserInfo() is dereferenced directly.
        String userName = AppControler.getInstance().getUserInfo().getUserName();

        Map<String, String> params = new HashMap<>();
        params.put("username", userName);
        params.put("reason", mEtReson.getText().toString().trim());
        params.put("num", addAndSubView.getNum() + "");

        return params;
    }
}
