/*
 * Collects the shipping details for an order's returned goods and submits them. onCreate takes the
 * BackGoodsRecords from the "backgoods" extra, and setupViews shows its order number and fills the
 * courier spinner from the kuaidi string array. Selection changes and submit taps go to
 * SpinnerSelectListener and LogisticsSubmitListener, which receive this activity. submitRefund
 * POSTs to the refund URL for the order id, sending the form built by buildParams.
 */
package com.veldania.zmall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;

import com.android.volley.Request;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.application.AppControler;
import com.veldania.zmall.bean.BackGoodsRecords;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.bean.UserInfo;
import com.veldania.zmall.mygj.R;

import java.util.HashMap;
import java.util.Map;

public class TianXieBackGoodsInfoActivity extends BaseActivity {

    @InjectView(R.id.orderid)
    TextView mTvOrderId;
    @InjectView(R.id.wuliunum)
    EditText mEtWuLiuNum;
    @InjectView(R.id.wuliuprice)
    EditText mEtWuLiuPrice;
    @InjectView(R.id.ll_no_rec)
    LinearLayout mLlSubmit;
    @InjectView(R.id.kuaidi_spinner)
    Spinner mSpKuaidi;
    private BackGoodsRecords backGoodsRecords;
    private UserInfo userInfo;
    /**
     * shipName, shipFee and invoiceNo are not set in this class; buildParams reads them, so they
     * must be filled before submitRefund is called.
     */
    String shipName;
    String shipFee;
    String invoiceNo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("填写退货信息");
        Intent intent = getIntent();
        backGoodsRecords = (BackGoodsRecords) intent.getSerializableExtra("backgoods");
        userInfo = AppControler.getInstance().getUserInfo();
        setupViews();
    }

    void setupViews() {
        mTvOrderId.setText(backGoodsRecords.getOrder_sn());
        String[] kuaidis = getResources().getStringArray(R.array.kuaidi);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, kuaidis);
        mSpKuaidi.setAdapter(adapter);
        mSpKuaidi.setOnItemSelectedListener(new SpinnerSelectListener(this, adapter));
        mLlSubmit.setOnClickListener(new LogisticsSubmitListener(this));
    }
    final  void submitRefund(){
        requestWithParams(Request.Method.POST, String.format(ApiUrls.SUBMIT_REFUND_URL,backGoodsRecords.getOrder_id()), StatusMessage.class,buildParams(),
                new ReturnSubmitListener(this),getErrorListener());
    }
    /**
     * Sends four fields; HashMap accepts null, so an unset field goes into the map as null.
     */
    protected Map<String, String> buildParams() {
        // Assumes a logged-in session; this throws if getUserInfo() returns null.
        String userName = AppControler.getInstance().getUserInfo().getUserName();
        Map<String, String> map = new HashMap<String, String>();
        map.put("username", userName);
        map.put("shipName", shipName);
        map.put("invoiceNo", invoiceNo);
        map.put("shipFee", shipFee);
        return map;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tianxiebginfo;
    }
}
