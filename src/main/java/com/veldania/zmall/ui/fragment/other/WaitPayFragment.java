/*
 * Lists the user's unpaid orders with a footer that shows the summed price, a select-all checkbox
 * and a pay-now button. The views are injected in onCreateView and the listeners are bound in
 * onViewCreated, so both steps need the view to exist. The list reloads on each resume, and
 * beforeLoad makes the footer visible. The helpers that gather ids and prices walk the whole items
 * list. updateTotalPrice writes the sum into the footer, and submitOrders posts the ids to
 * CHECK_ORDERS with pay listeners that receive this fragment.
 */
package com.veldania.zmall.ui.fragment.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Request;
import com.veldania.zmall.adapter.BaseListAdapter;
import com.veldania.zmall.adapter.WaitPayAdapter;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.application.AppControler;
import com.veldania.zmall.bean.OrderCheckUnion;
import com.veldania.zmall.bean.UserInfo;
import com.veldania.zmall.bean.WaitPay;
import com.veldania.zmall.bean.WaitPayList;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.fragment.BasePageListFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaitPayFragment extends BasePageListFragment<WaitPayList> {

    List<Long> selectedIds;
    private UserInfo userInfo;
    @InjectView(R.id.all_money)
    TextView allMoney;
    @InjectView(R.id.all_cb_select)
    CheckBox mCbAllSelected;
    @InjectView(R.id.ll_pay_now)
    LinearLayout mLlPayNow;
    @InjectView(R.id.rl_footer)
    RelativeLayout mRlFooter;

    /**
     * Created once in onCreate with the items list held at that moment; createAdapter returns this
     * same instance.
     */
    WaitPayAdapter adapter;
    List checkedItems;
    boolean allChecked;

    /**
     * Keeps the flag and the checkbox in step. setChecked notifies SelectAllListener only when the
     * checked state actually changes.
     */
    public void setAllChecked(boolean allSelected) {
        this.allChecked = allSelected;
        mCbAllSelected.setChecked(allSelected);
    }

    /**
     * Adds up every value in the map, and a null or empty map gives zero. For example, prices of
     * 12.50 and 3.25 give 15.75, which is shown through floatValue with two decimals after the
     * prefix.
     */
    public void updateTotalPrice(HashMap<Long, BigDecimal> checkedPriceMap) {
        BigDecimal total = BigDecimal.ZERO;
        if (checkedPriceMap != null && checkedPriceMap.size() > 0) {
            for (Map.Entry<Long, BigDecimal> price : checkedPriceMap.entrySet()) {
                total = total.add(price.getValue());
            }
        }

        allMoney.setText("合计: ￥" + String.format("%.2f", total.floatValue()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new WaitPayAdapter(context, this, items);
        userInfo = AppControler.getInstance().getUserInfo();
        checkedItems = new ArrayList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has injected the views, so mCbAllSelected, mLlPayNow and
        // allMoney are already set here.
        setLoadEnabled(true, false);
        bindListeners();
        // The footer starts at 0.00 before anything is selected.
        allMoney.setText("合计: ￥" + String.format("%.2f", 0.0f));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume fetches the list again.
        reload();
    }

    void bindListeners() {
        mCbAllSelected.setOnCheckedChangeListener(new SelectAllListener(this));
        mLlPayNow.setOnClickListener(new SubmitOrdersClickListener(this));
    }

    /**
     * Returns the parsed order id of every item in items, not only the checked ones. A non-numeric
     * order_id throws NumberFormatException.
     */
    public List<Long> collectSelectedIds() {
        List ids = new ArrayList();
        int k = items.size();
        for (int i = 0; i < k; i++) {
            WaitPay waitPay = (WaitPay) items.get(i);
            ids.add(Long.parseLong(waitPay.getOrder_id()));
        }
        return ids;
    }

    public List<Long> getEmptyIds() {
        return new ArrayList();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return adapter;
    }

    @Override
    protected void onDataLoaded(WaitPayList waitPayList) {
        // The body of the reply replaces items.
        items = waitPayList.getBody();
    }

    @Override
    protected String getUrl(int page) {
        // The format call has no arguments, so every page uses the same WAIT_PAY_LIST address.
        return String.format(ApiUrls.WAIT_PAY_LIST);
    }

    @Override
    protected Class getBeanClass() {
        return WaitPayList.class;
    }

    @Override
    public void onItemClick(AbsListView parent, View view, int position, long id) {
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_waitpay;
    }


    @Override
    protected void beforeLoad() {
        super.beforeLoad();
        // The footer is made visible before each load.
        mRlFooter.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Injecting here, right after the base view is built, lets onViewCreated use the bound
        // views.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The reset after the base teardown drops the view references once the view is gone.
        ButterKnife.reset(this);
    }

    /**
     * Maps each item's order id to a BigDecimal of its total amount, covering every item in the
     * list. If an id appears twice, the later amount is kept.
     */
    public HashMap<Long, BigDecimal> collectSelectedPrices() {
        HashMap<Long, BigDecimal> priceList = new HashMap<>();
        int k = items.size();
        for (int i = 0; i < k; i++) {
            WaitPay order = (WaitPay) items.get(i);
            priceList.put(Long.parseLong(order.getOrder_id()), new BigDecimal(order.getTotal_amount()));
        }
        return priceList;
    }

    /**
     * Sends ids as the single "ids" form field in a POST and parses the reply as OrderCheckUnion.
     * PayResponseListener also receives the ids string.
     */
    public void submitOrders(final String ids) {
        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("ids", ids);
        executeRequest(Request.Method.POST, ApiUrls.CHECK_ORDERS, OrderCheckUnion.class, postParams,
            new PayResponseListener(this, ids), new PayErrorListener(this));

    }
}
