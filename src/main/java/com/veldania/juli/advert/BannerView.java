/*
 * Banner ad as a view that the host places in its own layout, rather than in a separate window.
 * Constructing it starts a banner ad request. onSuccess preloads the first ad image and, if the
 * host activity is still running, buildBanner adds an auto-scrolling pager and a close button as
 * children and tells the listener. Closing only hides the view with GONE, so it stays in the
 * hierarchy.
 */
package com.veldania.juli.advert;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.veldania.juli.autoscroll.AutoScrollAdapter;
import com.veldania.juli.autoscroll.AutoScrollViewPager;
import com.veldania.juli.bean.AdvertBean;
import com.veldania.juli.config.Constants;
import com.veldania.juli.request.RequestUtils;
import com.veldania.juli.request.report.AppData;
import com.veldania.juli.util.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends RelativeLayout implements AutoScrollAdapter.AutoScrollListener, AppData.AppDataListener {
    Context context;
    /**
     * Filled in buildBanner from adverts, one URL per advert in list order.
     */
    private List<String> imageUrls = new ArrayList();
    private AutoScrollViewPager pager;
    private AutoScrollAdapter adapter;
    private ImageView closeButton;
    // kept here: UIL holds the view it loads into only weakly, and a collected view cancels the load
    private ImageView imageView;
    private BannerViewListener listener;

    private List<AdvertBean> adverts;

    /**
     * The request starts during construction, before any BannerViewListener can be set; results
     * are forwarded only to a listener that is present when they arrive.
     */
    public BannerView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        AppData.getInstance().flushAds(this.context, null, Constants.BANNER_FORMAT);
        AppData.getInstance().setAppDataListener(this);
    }

    @Override
    public void onSuccess(List list) {
        this.adverts = list;
        if (this.adverts != null && this.adverts.size() > 0) {
            imageView = new ImageView(this.context);
            AppData.imageLoader.displayImage(adverts.get(0).getImg_url(), imageView, AppData.displayOptions, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // context must be an Activity for this cast; a finishing activity gets no
                    // banner.
                    if (!((Activity) context).isFinishing()) {
                        buildBanner();
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // An image failure reports code 2001, the same code as an empty or null list.
                    if (getBannerViewListener() != null) {
                        getBannerViewListener().onFailedToReceivedAd(BannerView.this, "2001");
                    }
                }
            });
        } else if (listener != null) {
            listener.onFailedToReceivedAd(this, "2001");
        }
    }

    @Override
    public void onError(String erroCode) {
        if (listener != null) {
            listener.onFailedToReceivedAd(this, erroCode);
        }
    }

    /**
     * Width is the full screen width, read into the shared DeviceInfo metrics. Height is the
     * banner_height dimension, with none of the status-bar or bottom adjustments of
     * BaseAd.measure. A second call would add another pager and button and append the URLs again.
     */
    public final void buildBanner() {
        WindowManager windowManager = DeviceInfo.windowManager;
        DisplayMetrics dm = DeviceInfo.displayMetrics;
        windowManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int imageHeight = context.getResources().getDimensionPixelSize(RequestUtils.ResourceFinder.findResourceId(context, "dimen", "banner_height"));
        // Each advert is reported as shown at build time, not when its page comes into view.
        for (AdvertBean advert : this.adverts) {
            this.imageUrls.add(advert.getImg_url());
            AppData.getInstance().reportAdShow(advert, Constants.BANNER_FORMAT);
        }
        this.adapter = new AutoScrollAdapter(this.context, this.imageUrls, this.adverts).setLoop(true);
        this.adapter.setListener(this);
        this.pager = new AutoScrollViewPager(this.context);
        this.pager.setAdapter(this.adapter);
        this.pager.setInterval(2000L);
        this.pager.startAutoScroll();
        // start in the middle of the looping range, aligned to the first image
        this.pager.setCurrentItem(1073741823 - 1073741823 % this.imageUrls.size());
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(screenWidth, imageHeight);
        this.pager.setLayoutParams(imageParams);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 2 dp and 22 dp converted for the display density and truncated; at density 3.0 that
        // gives a 6 px margin and a 66 px button.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, this.context.getResources().getDisplayMetrics());
        int closeSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22.0f, this.context.getResources().getDisplayMetrics());
        closeParams.setMargins(0, margin, margin, 0);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeParams.width = closeSize;
        closeParams.height = closeSize;
        this.closeButton = new ImageView(this.context);
        this.closeButton.setImageResource(RequestUtils.ResourceFinder.findResourceId(this.context, "drawable", "close"));
        this.closeButton.setLayoutParams(closeParams);

        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(screenWidth, imageHeight);
        // The params passed here replace the imageParams set on the pager above; both have the
        // same size.
        addView(pager, containerParams);
        // The button keeps its own top-right params and is drawn above the pager because it is
        // added after it.
        addView(closeButton);
        bindCloseListener();
        if (listener != null) {
            listener.onReceivedAd(this);
        }

    }

    @Override
    public final void onClose() {
        // GONE hides the view and frees its layout space, but the view and its pager stay
        // attached.
        setVisibility(GONE);
    }

    public void hiddenAdView() {
        setVisibility(GONE);
    }

    private void bindCloseListener() {
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hiddenAdView();
            }
        });
    }


    public final BannerViewListener getBannerViewListener() {
        return listener;
    }

    public void setBannerViewListener(BannerViewListener listener) {
        this.listener = listener;
    }

    public interface BannerViewListener {

        void onReceivedAd(BannerView ad);

        void onFailedToReceivedAd(BannerView ad, String errorCode);
    }

}
