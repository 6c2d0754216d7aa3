/*
 * Lists a shop's goods: the shop name becomes the title, and a CommodityListFragment is loaded for
 * the shop id passed in the intent. start builds that intent.
 */
package com.veldania.zmall.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.fragment.store.CommodityListFragment;

@SuppressLint("NewApi")
public class CommodityListActivity extends BaseActivity {

    @InjectView(R.id.fl_list)
    FrameLayout mFlList;

    private static final String EXTRA_SHOP_NAME = "shopName";
    private CommodityListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getIntent().getStringExtra(EXTRA_SHOP_NAME));
        // On re-creation the fragment manager restores the fragment it already has, so adding it
        // again here would create a duplicate.
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    private void initFragment() {

        // For shopId 12 the URL is COMMODITY_LIST_URL + "?shopId=12"; if the extra is missing the
        // id falls back to 0.
        listFragment = CommodityListFragment.newInstance(
                ApiUrls.COMMODITY_LIST_URL + "?shopId=" + getIntent().getIntExtra("shopId", 0), false);

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_list, listFragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_list;
    }

    /**
     * The literal keys "shopId" and "shopName" must match those read in onCreate; EXTRA_SHOP_NAME
     * holds the same text as "shopName".
     */
    public static void start(Context context, String shopName, int shopId) {
        Intent intent = new Intent(context, CommodityListActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("shopName", shopName);
        context.startActivity(intent);
    }
}
