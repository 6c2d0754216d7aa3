/*
 * Shows one shop: its header, a two-column goods grid, a favorite toggle and an optional
 * customer-service link. onCreate reads the shop id and requests the shop; StoreInfoListener
 * receives this activity, and bindShop builds the header, footer and adapter from the StoreInfo.
 * The shop URL carries a signed user name when the user is logged in and an empty string
 * otherwise. Taps go through onClick, which opens the full commodity list, adds or removes the
 * favorite by POST, or opens the service page. loggedIn and userInfo are cached fields, refreshed
 * in requestShop and onResume and read by onClick.
 */
package com.veldania.zmall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.android.volley.Request;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.veldania.zmall.adapter.StoreGoodsAdapter;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.application.AppControler;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.bean.StoreInfo;
import com.veldania.zmall.bean.UserInfo;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.net.CacheManager;
import com.veldania.zmall.ui.activity.login.LoginActivity;
import com.veldania.zmall.ui.view.GridViewWithHeaderAndFooter;
import com.veldania.zmall.ui.view.motion.ParallaxImageView;
import com.veldania.zmall.util.UrlSigner;

import java.util.HashMap;
import java.util.Map;

public class StoreActivity extends BaseActivity implements View.OnClickListener{

    private View header;
    private View footer;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    /**
     * Defaults to 0 when the intent lacks the extra, as happens with launch(Context).
     */
    private int shopId;
    /**
     * Copied from the shop response in bindHeader and mirrored into shareLayout's selected state,
     * which onClick reads to choose between add and remove.
     */
    private boolean favorite;
    ImageView logoImage;
    ParallaxImageView titleBgImage;
    TextView storeName;
    RelativeLayout shareLayout;
    RelativeLayout customLayout;

    private String customerServiceUrl;
    private StoreGoodsAdapter goodsAdapter;
    public static final String shopIdKey = "shopId";
    private boolean loggedIn;
    private String userId;
    private UserInfo userInfo;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.gv_store)
    GridViewWithHeaderAndFooter mGvGoods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent(getIntent());
        // The request is queued before imageLoader and displayOptions are assigned; bindHeader
        // reads both, so they must be set before the shop response is handled.
        requestShop();
        setTitleText("优质店铺");
        imageLoader = ImageLoader.getInstance();
        // Logos are cached on disk and in memory, cleared before each load, drawn with rounded
        // corners of radius 200, and replaced by a default drawable while loading.
        displayOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).resetViewBeforeLoading(true).cacheInMemory(true)
                .displayer(new RoundedBitmapDisplayer(200)).showImageOnLoading(R.drawable.ic_default).build();
    }

    private void requestShop() {
        // Also refreshes loggedIn, so clickRefresh re-evaluates the login state before it rebuilds
        // the URL.
        loggedIn = AppControler.getInstance().isLoggedIn(context);
        if (loggedIn) {
            userInfo = AppControler.getInstance().getUserInfo();
            userId = userInfo.getUserId();
            requestStore(String.format(ApiUrls.SHOP_URL, shopId, UrlSigner.sign(userInfo.getUserName())));
        } else {
            requestStore(String.format(ApiUrls.SHOP_URL, shopId, ""));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // titleBgImage stays null until bindHeader runs, so resuming before the shop loads skips
        // the parallax.
        if (titleBgImage != null)
            titleBgImage.startParallax();
        userInfo = AppControler.getInstance().getUserInfo();
        // userId is refreshed only when it was already set and a user is still logged in, so a
        // login that happens while this screen is open leaves it empty.
        if(!TextUtils.isEmpty(userId) && userInfo != null) {
            userId = userInfo.getUserId();
        }
        // Recomputed on every resume, so after the user returns from LoginActivity a favorite tap
        // no longer redirects to login.
        loggedIn = AppControler.getInstance().isLoggedIn(context);
    }

    private void readIntent(Intent intent) {
        shopId = intent.getIntExtra(shopIdKey, 0);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_gv;
    }

    void bindShop(StoreInfo shop) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Header and footer are inflated with no parent and attached to the grid below; bindHeader
        // later finds its views inside this header, so it must run after this line.
        header = inflater.inflate(R.layout.activity_store_header, null);
        footer = inflater.inflate(R.layout.activity_store_footer, null);
        footer.findViewById(R.id.btn_store_more).setOnClickListener(this);

        mGvGoods.addHeaderView(header);
        mGvGoods.addFooterView(footer);

        shareLayout = (RelativeLayout) header.findViewById(R.id.btn_store_share);
        customLayout = (RelativeLayout) header.findViewById(R.id.relative_custom);

        shareLayout.setOnClickListener(this);
        customLayout.setOnClickListener(this);

        setupGridClicks(mGvGoods);

        goodsAdapter = new StoreGoodsAdapter(this, shop.getGoods());
        mGvGoods.setNumColumns(2);

        mGvGoods.setAdapter(goodsAdapter);

        // bindHeader sets favorite, so it has to run before updateFavoriteState, which would
        // otherwise reflect the default false.
        bindHeader(shop);

        updateFavoriteState();

        customerServiceUrl = shop.getShop().getCustomer_service_url();
        // The service entry is made visible only for a non-empty URL; nothing here hides it in the
        // other case.
        if(!TextUtils.isEmpty(customerServiceUrl)) {
            customLayout.setVisibility(View.VISIBLE);
        }
    }

    private void updateFavoriteState() {
        if (favorite) {
            shareLayout.setSelected(true);
        } else {
            shareLayout.setSelected(false);
        }
    }

    private void setupGridClicks(GridViewWithHeaderAndFooter gridView) {
        gridView.setOnItemClickListener(new StoreItemClickListener(this));
    }

    public void requestStore(String url) {
        requestGet(url, StoreInfo.class,new StoreInfoListener(this), getErrorListener());
    }

    private void bindHeader(StoreInfo shop) {
        logoImage = (ImageView) header.findViewById(R.id.siv_store_logo);
        titleBgImage = (ParallaxImageView) header.findViewById(R.id.siv_store_title_bg);
        storeName = (TextView) header.findViewById(R.id.tv_store_name);

        storeName.setText(shop.getShop().getShop_name());

        CacheManager.getInstance().loadImage(shop.getShop().getShop_bg_img_url(),
                com.android.volley.toolbox.ImageLoader.getImageListener(titleBgImage, R.drawable.ic_default, R.drawable.ic_default));

        imageLoader.displayImage(shop.getShop().getShop_logo(), logoImage, displayOptions);

        favorite = shop.getShop().isFavorite();

        titleBgImage.startParallax();
        titleBgImage.setTiltSensitivity(0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_store_more: {
                // Passes the displayed store name and the shop id to the full goods list.
                CommodityListActivity.start(this, storeName.getText().toString(), shopId);
                break;
            }
            case R.id.btn_store_share:
                // Guests are sent to login instead; for a logged-in user, the selected state of
                // shareLayout decides whether this tap removes or adds the favorite.
                if(loggedIn) {
                    if (shareLayout.isSelected()) {
                        removeFavorite();
                    } else {
                        addFavorite();
                    }
                }else{
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.relative_custom:
                WebViewActivity.start(context, customerServiceUrl);
                break;
        }
    }

    private void addFavorite() {
        requestWithParams(Request.Method.POST, String.format(ApiUrls.ADD_FAVORITE_URL, shopId), StatusMessage.class,userParams(),
                new AddFavoriteListener(this),getErrorListener());
    }

    private void removeFavorite() {
        requestWithParams(Request.Method.POST, String.format(ApiUrls.REMOVE_FAVORITE_URL, shopId), StatusMessage.class,userParams(),
                new RemoveFavoriteListener(this),getErrorListener());
    }

    protected Map<String, String> userParams() {
        // Reads the user name from the current session; onClick reaches this only through the
        // logged-in branch.
        String userName = AppControler.getInstance().getUserInfo().getUserName();
        Map<String, String> map = new HashMap<String, String>();
        map.put("username", userName);
        return map;

    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, StoreActivity.class));
    }

    @Override
    public void clickRefresh() {
        super.clickRefresh();
        requestShop();
    }

    @Override
    protected void onPause() {
        // Stops the parallax before the base pause, matching the start in onResume; a null field
        // means the header was never bound.
        if (titleBgImage != null)
            titleBgImage.stopParallax();
        super.onPause();
    }
    public static void launchForShop(Context context, int shopId) {
        Intent intent = new Intent(context, StoreActivity.class);
        // Stored under shopIdKey, which readIntent reads back.
        intent.putExtra(shopIdKey, shopId);
        context.startActivity(intent);
    }

}
