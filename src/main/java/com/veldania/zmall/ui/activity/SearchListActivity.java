/*
 * Runs a product search screen: a commodity list fragment fills the main frame, and a right-hand
 * folding drawer holds an expandable list of filters. The screen starts from a shelf id or a
 * search word passed in the intent. filter sends a search request built from the shelf id, the
 * encoded search text and an attribute value id. onCallback installs a new filter list when the
 * query changed and saves the query in a history of at most nine entries kept in preferences.
 * buildFilterParams turns the in-stock flag, the shelf id and the selected filter items into a
 * parameter map. Listener helper classes receive this activity and call back into its
 * package-visible members.
 */
package com.veldania.zmall.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.veldania.juli.advert.BannerView;
import com.veldania.juli.factory.AdvertFactory;
import com.veldania.zmall.adapter.FilterAdapter;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.api.AppConstants;
import com.veldania.zmall.bean.Filter;
import com.veldania.zmall.bean.FilterItem;
import com.veldania.zmall.bean.FilterList;
import com.veldania.zmall.callback.ActivityCallback;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.http.volley.GsonRequest;
import com.veldania.zmall.ui.fragment.store.CommodityListFragment;
import com.veldania.zmall.ui.view.drawerlayout.FoldingDrawerLayout;
import com.veldania.zmall.ui.view.drawerlayout.FoldingDrawerListener;
import com.veldania.zmall.util.LogUtil;
import com.veldania.zmall.util.PrefsUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchListActivity extends BaseActivity implements BannerView.BannerViewListener, ActivityCallback, CommodityListFragment.CommodityListCallback {

    @InjectView(R.id.fl_list) FrameLayout mFlList;
    @InjectView(R.id.search) EditText mSearch;
    @InjectView(R.id.blur_image) ImageView mBlurImage;
    @InjectView(R.id.drawer_layout) FoldingDrawerLayout mDrawerLayout;
    @InjectView(R.id.lv_expandview) ExpandableListView mLvExpandview;
    @InjectView(R.id.lv_drawer) LinearLayout mLvDrawer;

    private FoldingDrawerListener drawerListener;
    /**
     * Null until the first onCallback; while null, buildFilterParams adds no filter entries.
     */
    List<Filter> filters;

    /**
     * 0 means no shelf: buildFilterParams leaves it out, but filter still formats it into the
     * search URL.
     */
    int shelfId;
    CommodityListFragment commodityFragment;
    FilterAdapter filterAdapter;

    private final String inStockKey = "inStock";
    /**
     * Sent as "1" or "0" under inStockKey by buildFilterParams.
     */
    boolean inStock;

    /**
     * Raw list parsed from the stored JSON, with the newest query first.
     */
    private List searchHistory;
    private Gson gson;
    /**
     * Search text seen at the previous onCallback, used to tell whether the query has changed.
     */
    private String lastQuery;

    /**
     * Sets only the shelf id, so onCreate reads a null word and the search box starts empty.
     */
    public static void startByShelfId(Context ctx, int shelfId) {
        Intent intent = new Intent(ctx, SearchListActivity.class);
        intent.putExtra("shelfId", shelfId);
        ctx.startActivity(intent);
    }

    /**
     * Sets no shelf id, so onCreate falls back to 0 for it.
     */
    public static void startByWord(Context ctx, String word) {
        Intent intent = new Intent(ctx, SearchListActivity.class);
        intent.putExtra("word", word);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSearch.setText(getIntent().getStringExtra("word"));
        shelfId = getIntent().getIntExtra("shelfId", 0);
        // Attaches or reuses the list fragment before the drawer and listeners are wired up.
        setupFragment();

        // Alpha 100 of 255 gives a partly transparent white scrim over the content while the
        // drawer is open.
        mDrawerLayout.setScrimColor(Color.argb(100, 255, 255, 255));
        drawerListener = new SearchDrawerToggle(this, this, mDrawerLayout, toolbar, 0, 0);
        drawerListener.setBlurViews(mBlurImage, mFlList);
        mDrawerLayout.setDrawerListener(drawerListener);
        mLvExpandview.setOnGroupExpandListener(new SearchGroupExpandListener(this));
        mLvExpandview.setOnChildClickListener(new SearchChildClickListener(this));

        CheckBox cb = (CheckBox) findViewById(R.id.cb_select);
        cb.setOnCheckedChangeListener(new SearchCheckedChangeListener(this));
        cb.setSelected(inStock);

        loadSearchHistory();

        // The banner is added only when the aClass string resource is empty and the appId resource
        // is not; its two listener callbacks below do nothing.
        if (TextUtils.isEmpty(getString(R.string.aClass))
                && !TextUtils.isEmpty(getString(R.string.appId))) {
            // Full width, wrapping its height, and anchored to the bottom right corner of the
            // content.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            BannerView bannerView = AdvertFactory.getInstance().getBannerView(this);
            this.addContentView(bannerView, params);
            bannerView.setBannerViewListener(this);
        }
    }

    void filter(boolean isSelect, long attrValId) {
        // the attribute id only goes into the URL while it is being selected
        long urlAttrValId = attrValId;
        // For example, deselecting value 42 sends 0 in the URL, while the response listener still
        // receives 42 and false.
        if (attrValId != 0 && !isSelect) urlAttrValId = 0;
        // If encoding fails, the empty default stays, so the request carries no search text.
        String searchTxt = "";
        try {
            searchTxt = URLEncoder.encode(mSearch.getText().toString(), "utf8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.e(e);
        }
        // SEARCH_URL is filled with the shelf id, the encoded text and the attribute id, in that
        // order.
        GsonRequest<FilterList> gsonRequest = new GsonRequest<FilterList>(String.format(ApiUrls.SEARCH_URL, shelfId, searchTxt, urlAttrValId),
                FilterList.class, new FilterResponseListener(this, isSelect, attrValId), getErrorListener()).build();
        sendRequest(gsonRequest);
    }
    /**
     * An empty stored string makes Gson return null, which is replaced by an empty list so later
     * history code can always use searchHistory.
     */
    private void loadSearchHistory(){
        gson=new Gson();
        String jsonSearchHistory= PrefsUtil.get(context, AppConstants.SearchConstants.SEARCH_HISTORY_KEY,"");
        searchHistory=gson.fromJson(jsonSearchHistory, List.class);
        if(searchHistory==null){
            searchHistory=new ArrayList();
        }
    }
    /**
     * Reuses a fragment already attached to fl_list, for example one restored after recreation, so
     * that a second copy is not added.
     */
    private void setupFragment(){
        commodityFragment = (CommodityListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_list);
        if (commodityFragment != null) {
            return;
        }
        commodityFragment = CommodityListFragment.newInstance(ApiUrls.COMMODITY_LIST_URL, true);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_list, commodityFragment)
                .commit();
    }
    @Override
    protected int getActionMenuIcon() {
        return R.drawable.icon_photo;
    }

    /**
     * Icons are compared by ConstantState: while the photo icon shows, it becomes the rank icon
     * and display mode 2 is set; otherwise the photo icon returns and mode 1 is set.
     */
    @Override
    protected void onActionMenuClick(int menuId) {
        super.onActionMenuClick(menuId);
        MenuItem menuItem = toolbar.getMenu().findItem(R.id.action_menu);
        if (menuItem.getIcon().getConstantState().equals(getDrawableConstantState(R.drawable.icon_photo))) {
            menuItem.setIcon(R.drawable.icon_rank);
            commodityFragment.setDisplayMode(2);
        } else {
            menuItem.setIcon(R.drawable.icon_photo);
            commodityFragment.setDisplayMode(1);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Drawable.ConstantState getDrawableConstantState(int id) {
        // API 21 and above use the themed getDrawable overload; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 21) {
            return getResources().getDrawable(id, context.getTheme()).getConstantState();
        } else {
            return getResources().getDrawable(id).getConstantState();
        }
    }

    /**
     * Only closes the drawer; onToggleCallback does the opening.
     */
    public void toggleDrawer() {
        mDrawerLayout.closeDrawer(mLvDrawer);
    }

    @Override
    public void onCallback(Object newFilters) {
        // With filters already set and unchanged text, the existing filters and adapter are kept,
        // so repeated responses for one query do not reset the user's selections.
        if (filters == null || !mSearch.getText().toString().equals(lastQuery)) {
            saveSearchHistory();
            filters = (List<Filter>) newFilters;
            // A null or empty result still replaces filters, but the previous adapter stays on the
            // list.
            if (newFilters != null && filters.size() > 0) {
                filterAdapter = new FilterAdapter(context, filters);
                mLvExpandview.setAdapter(filterAdapter);
            }
        }
        // Updated on every call, including those that kept the old filters.
        lastQuery = mSearch.getText().toString();
    }

    /**
     * Moves the current query to the front of the history. A blank query is skipped, an earlier
     * equal entry is removed first, and at most nine entries are written. For example, with nine
     * stored entries a new query makes ten in memory and the first nine are saved.
     */
    private void saveSearchHistory(){
        String key=mSearch.getText().toString();
        if(TextUtils.isEmpty(key.trim())){
            return;
        }
        for(int i=0;i<searchHistory.size();i++){
            // Removes only the first equal entry, then stops searching.
            if(searchHistory.get(i).equals(key)){
                searchHistory.remove(i);
                break;
            }
        }
        searchHistory.add(0, key);
        int size=searchHistory.size();
        String jsonString=gson.toJson(searchHistory.subList(0,size>9?9:size));
        PrefsUtil.put(context, AppConstants.SearchConstants.SEARCH_HISTORY_KEY,jsonString);
    }
    @Override
    protected void onResume() {
        // Attached again on each resume, replacing the previous key listener.
        this.mSearch.setOnKeyListener(new SearchKeyListener(this));
        super.onResume();
    }

    @Override
    public void onReceivedAd(BannerView bannerView) {

    }

    @Override
    public void onFailedToReceivedAd(BannerView bannerView, String reason) {

    }

    /**
     * Example: inStock false, shelfId 5 and a multi-choice "brand" filter with values 3 and 7
     * selected give {inStock="0", shelfId="5", brand="[3,7]"}. Each filter type maps to a JSON
     * array string.
     */
    public HashMap buildFilterParams() {
        HashMap map = new HashMap();
        map.put(inStockKey, inStock ? "1" : "0");
        if (shelfId != 0) map.put("shelfId", String.valueOf(shelfId));
        if (filters != null) {
            for (Filter filter : filters) {
                JSONArray attr_val_ids = new JSONArray();
                for (FilterItem item : filter.getFilterItems()) {
                    if (item.isSelected()) {
                        // Items with attribute value id 0 count only in price filters. They become
                        // "low-high", or "low-" when the high price is not positive; for example,
                        // low 100 and high 0 give "100-".
                        if (item.getAttr_val_id() != 0) {
                            attr_val_ids.put(item.getAttr_val_id());
                        } else if ("price".equals(filter.getType())) {
                            // 价格过滤
                            String priceRange = item.getLowPrice() + "-" + (item.getHightPrice() > 0 ? item.getHightPrice() : "");
                            attr_val_ids.put(priceRange);
                        }
                        // A single-choice filter stops at its first selected item.
                        if (!filter.isMultiChoice()) break;
                    }
                }
                if (attr_val_ids.length() > 0) {
                    // Filters that share a type are merged: the new values come first, then the
                    // earlier ones. If the earlier value does not parse as a JSON array, the error
                    // is logged and the new array alone is stored.
                    if (map.containsKey(filter.getType())) {
                        String mergeStr = (String) map.get(filter.getType());
                        try {
                            attr_val_ids = mergeJsonArrays(new JSONArray[]{attr_val_ids, new JSONArray(mergeStr)});
                        } catch (JSONException e) {
                            LogUtil.e(e);
                        }
                    }
                    map.put(filter.getType(), attr_val_ids.toString());
                }
            }
        }
        return map;
    }

    /**
     * Copies every element of each array, in argument order, into a new array.
     */
    private JSONArray mergeJsonArrays(JSONArray... jsonArrays) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (JSONArray array : jsonArrays) {
            for (int i = 0; i < array.length(); i++) {
                jsonArray.put(array.get(i));
            }
        }
        return jsonArray;
    }

    @Override
    public void onToggleCallback(Object obj) {
        // Closes the drawer if it is open; otherwise opens the drawer on the right edge.
        if (mDrawerLayout.isDrawerOpen(mLvDrawer)) mDrawerLayout.closeDrawer(mLvDrawer);
        else mDrawerLayout.openDrawer(Gravity.RIGHT);
    }
}
