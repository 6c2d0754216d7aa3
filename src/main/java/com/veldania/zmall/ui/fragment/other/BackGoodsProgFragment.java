/*
 * Shows the progress of a cancelled or returned order as a list of flow steps, plus a header with
 * the cancel status and reason. onCreate reads the order and the cancel type from the host
 * activity's intent. The order id then fills the request address, and onDataLoaded fills both the
 * list and the header views. Loading runs once, from onViewCreated, with the base list's load
 * switches turned off.
 */
package com.veldania.zmall.ui.fragment.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.veldania.zmall.adapter.BackGoodsProgAdapter;
import com.veldania.zmall.adapter.BaseListAdapter;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.BackGoodsRecords;
import com.veldania.zmall.bean.WuLiuList;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.fragment.BasePageListFragment;

public class BackGoodsProgFragment extends BasePageListFragment<WuLiuList> {

    @InjectView(R.id.tv_state)
    TextView mTvState;
    @InjectView(R.id.tv_reson)
    TextView mTvReson;
    @InjectView(R.id.tv_desc)
    TextView mTvDesc;
    @InjectView(R.id.showronot)
    LinearLayout mLlShow;
    private BackGoodsRecords backGoods;
    private String orderId;
    private String cancelStatus;
    private String cancelReason;
    private String cancelType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host intent must carry a BackGoodsRecords under "backgoods"; without one,
        // getOrder_id below throws a NullPointerException.
        backGoods = (BackGoodsRecords) getActivity().getIntent().getSerializableExtra("backgoods");
        orderId = backGoods.getOrder_id();
        // canceltype may be absent, and a null value then matches neither "1" nor "2" in
        // onDataLoaded.
        cancelType = getActivity().getIntent().getStringExtra("canceltype");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both load switches of the base list are turned off. getUrl ignores the page, so there is
        // only one set of data to fetch.
        setLoadEnabled(false, false);
        reload();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new BackGoodsProgAdapter(context, items);
    }

    @Override
    protected void onDataLoaded(WuLiuList wuLiuList) {
        items = wuLiuList.getBody().getOrder_flow();
        cancelReason = wuLiuList.getBody().getCancle_reason();
        cancelStatus = wuLiuList.getBody().getCancle_status();
        // Type "2" always shows the panel. Type "1" shows it only when the reason is non-empty,
        // and relabels the description first. For example, type "1" with an empty reason leaves
        // the panel as this method found it, but still sets the reason text to the no-description
        // message.
        if("2".equals(cancelType)){
        	mLlShow.setVisibility(View.VISIBLE);
        }
        if ("1".equals(cancelType) && !TextUtils.isEmpty(cancelReason)) {
        	mTvDesc.setText("取消原因");
            //show layout
            mLlShow.setVisibility(View.VISIBLE);
        }
        
       // The reason text is set for every cancel type, and a fixed message is used when the reason
       // is null or empty.
       if(TextUtils.isEmpty(cancelReason)){
            // 取消原因为空
        	mTvReson.setText("无描述信息");
        } else {
        	mTvReson.setText(cancelReason);
        }
        mTvState.setText(cancelStatus);
    }

    @Override
    protected String getUrl(int page) {
        // The address depends only on orderId, so every page request fetches the same record.
        return String.format(ApiUrls.BACK_GOODS_PROGRESS, orderId);
    }

    @Override
    protected Class getBeanClass() {
        return WuLiuList.class;
    }

    @Override
    public void onItemClick(AbsListView parent, View view, int position, long id) {
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_order_cancel;
    }
}
