/*
 * Shows the outcome of a return review for one order. onCreate takes the BackGoodsRecords passed
 * under the "backgoods" extra and issues a GET for the review result, handing this activity to
 * ShenHeResponseListener and the base error listener. showDetails fills the screen from two
 * sources: the product, order number and time come from the record, and the refusal reason and
 * merchant phone come from shenHeResult, which must already be assigned when it runs.
 */
package com.veldania.zmall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.android.volley.toolbox.ImageLoader;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.application.AppControler;
import com.veldania.zmall.bean.BackGoodsRecords;
import com.veldania.zmall.bean.ShenHeResult;
import com.veldania.zmall.bean.UserInfo;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.net.CacheManager;
import com.veldania.zmall.util.ButtonCountdown;

public class ShenHeResultActivity extends BaseActivity {

    @InjectView(R.id.result_name)
    TextView mTvName;
    @InjectView(R.id.result_gd_price)
    TextView mTvPrice;
    @InjectView(R.id.result_gd_num)
    TextView mTvGdNum;
    @InjectView(R.id.result_gd_orderid)
    TextView mTvOrderid;
    @InjectView(R.id.result_gd_time)
    TextView mTvTime;
    @InjectView(R.id.tv_reson)
    TextView mTvReson;
    @InjectView(R.id.kefu_dianhua)
    TextView mTvPhone;
    @InjectView(R.id.result_gd_pic)
    ImageView mIvGdPic;
    @InjectView(R.id.ll_phone)
    LinearLayout mLlPhone;
    private BackGoodsRecords backGoodsRecords;
    private UserInfo userInfo;
    /**
     * Package-visible and never assigned in this class; showDetails dereferences it, so it has to
     * be set before that call.
     */
    ShenHeResult shenHeResult;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("审核结果");
        Intent intent = getIntent();
        // The extra is required: if it is absent, the cast yields null and the order-id lookup
        // below throws.
        backGoodsRecords = (BackGoodsRecords) intent.getSerializableExtra("backgoods");
        userInfo = AppControler.getInstance().getUserInfo();
        requestResult(String.format(ApiUrls.SHEN_HE_URL,backGoodsRecords.getOrder_id()));
    }
    private void requestResult(String url) {
        requestGet(url, ShenHeResult.class,
                new ShenHeResponseListener(this), getErrorListener());
    }
    void  showDetails(){
       // Only the record's first item is shown; an empty item list throws here.
       mTvName.setText(backGoodsRecords.getItems().get(0).getGd_name());
       mTvPrice.setText(backGoodsRecords.getItems().get(0).getGd_price());
       mTvGdNum.setText(backGoodsRecords.getItems().get(0).getGd_num()+"");
       mTvOrderid.setText(backGoodsRecords.getOrder_sn());
       mTvTime.setText(ButtonCountdown.format(backGoodsRecords.getCreate_time(),"yyyy-MM-dd HH:mm"));
       // Two full-width spaces indent the reason like the opening of a paragraph.
       mTvReson.setText("　　"+ shenHeResult.getRefuse_reason());
       // isEmpty is true for both null and an empty string, so either case shows the no-contact
       // text.
       if(TextUtils.isEmpty(shenHeResult.getTelephone())){
           mTvPhone.setText("该商家无联系方式");
       }else{
           mTvPhone.setText(shenHeResult.getTelephone());
       }
       mLlPhone.setOnClickListener(new TelephoneClickListener(this));
       CacheManager.getInstance().loadImage(backGoodsRecords.getItems().get(0).getGd_img(), ImageLoader.getImageListener(mIvGdPic, R.drawable.ic_default,
               R.drawable.ic_default));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shenheresult;
    }

}
