/*
 * Shows a looping, auto-scrolling banner of ad images in its own window over the current screen.
 * show() requests banner ads through AppData and registers this object for the result. onSuccess
 * preloads the first ad image. Once it has loaded and the host activity is still running,
 * BaseAd.display() measures, builds the pager and close button, and attaches the container to the
 * WindowManager. The close button detaches that container again. setLayout must be called before
 * the ads arrive, because measuring reads the layout and building reads the offsets.
 */
package com.veldania.juli.advert;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.veldania.juli.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class BannerAd extends BaseAd implements AutoScrollAdapter.AutoScrollListener, AppData.AppDataListener {
    /**
     * Pixel offset used as the window's y, picked in buildView: offsetTop, or offsetBottom when
     * offsetTop is zero.
     */
    private int yOffset;
    private int offsetTop = 0;
    private int offsetBottom = 0;
    private List<AdvertBean> adverts;
    /**
     * Filled from adverts in buildView, one URL per advert in list order; it is never cleared, so
     * each build appends.
     */
    private List<String> imageUrls = new ArrayList();
    private AutoScrollViewPager pager;
    private AutoScrollAdapter adapter;
    /**
     * Set only in addToWindow, so onClose and hidden work only after the banner has been attached.
     */
    private WindowManager windowManager = null;
    private RelativeLayout container;
    private ImageView closeButton;
    // kept here: UIL holds the view it loads into only weakly, and a collected view cancels the load
    private ImageView imageView;
    private BannerListener listener;
    Context context;

    public interface BannerListener {
        void onReceivedAd(BannerAd bannerAd);

        void onFailedToReceivedAd(BannerAd bannerAd, String errorCode);
    }

    public BannerAd(Context context) {
        this.context = context;
    }

    /**
     * Starts a banner ad request; the outcome comes back through onSuccess or onError.
     */
    public void show() {
        AppData.getInstance().flushAds(this.context, null, Constants.BANNER_FORMAT);
        AppData.getInstance().setAppDataListener(this);
    }

    @Override
    public final void addToWindow() {
        this.windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
        // Size comes from measure(); y shifts the window away from the edge named by the gravity
        // chosen below.
        wmParams.height = this.imageHeight;
        wmParams.width = this.screenWidth;
        wmParams.y = this.yOffset;
        // Any layout value other than the three known ones falls back to bottom gravity.
        switch (this.layout) {
            case Constants.LAYOUT_TOP:
                wmParams.gravity = Gravity.TOP;
                break;
            case Constants.LAYOUT_BOTTOM:
                wmParams.gravity = Gravity.BOTTOM;
                break;
            case Constants.LAYOUT_CENTER:
                wmParams.gravity = Gravity.CENTER;
                break;
            default:
                wmParams.gravity = Gravity.BOTTOM;
                break;
        }
        // NOT_TOUCH_MODAL lets touches outside the banner reach the windows behind it, and
        // NOT_FOCUSABLE leaves key input with the activity.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // No window type is set, so the LayoutParams default application type is used, which ties
        // the window to this activity context.
        this.windowManager.addView(this.container, wmParams);
    }

    @Override
    public final void onClose() {
        // WindowManager throws when removing a view that is not attached, so onClose and hidden
        // should run once per attached banner.
        this.windowManager.removeView(this.container);
    }

    public void hidden() {
        this.windowManager.removeView(this.container);
    }

    @Override
    public final boolean shouldBindClick() {
        return false;
    }

    @Override
    public final boolean shouldStartCountdown() {
        return false;
    }

    @Override
    public final void bindClickListener() {
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidden();
            }
        });
    }

    /**
     * Converts yOffset from dp to pixels and stores it by edge: bottom goes to offsetBottom, and
     * top and center both go to offsetTop. Other layouts store no offset but are still kept.
     * Offsets from earlier calls are not reset, so if both were set, offsetTop wins in buildView.
     * Returns this for chaining.
     */
    public BannerAd setLayout(int layout, int yOffset) {
        if (layout == Constants.LAYOUT_BOTTOM) {
            this.offsetBottom = DensityUtil.dpToPx(this.context, yOffset);
        } else if (layout == Constants.LAYOUT_TOP) {
            this.offsetTop = DensityUtil.dpToPx(this.context, yOffset);
        } else if (layout == Constants.LAYOUT_CENTER) {
            this.offsetTop = DensityUtil.dpToPx(this.context, yOffset);
        }
        this.layout = layout;
        return this;
    }

    public final BannerListener getBannerListener() {
        return this.listener;
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    @Override
    final void buildView() {
        this.yOffset = this.offsetTop != 0 ? this.offsetTop : this.offsetBottom;
        // Each advert is reported as shown here, when the banner is built, not when its page
        // scrolls into view.
        for (AdvertBean advert : this.adverts) {
            this.imageUrls.add(advert.getImg_url());
            AppData.getInstance().reportAdShow(advert, Constants.BANNER_FORMAT);
        }
        // Looping adapter over the URLs, with the adverts passed along; this object receives its
        // events.
        this.adapter = new AutoScrollAdapter(this.context, this.imageUrls, this.adverts).setLoop(true);
        this.adapter.setListener(this);
        this.pager = new AutoScrollViewPager(this.context);
        this.pager.setAdapter(this.adapter);
        // Pages advance every 2000 ms.
        this.pager.setInterval(2000L);
        this.pager.startAutoScroll();
        // start in the middle of the looping range, aligned to the first image
        this.pager.setCurrentItem(1073741823 - 1073741823 % this.imageUrls.size());
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(this.screenWidth, this.imageHeight);
        this.pager.setLayoutParams(imageParams);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 2 dp and 22 dp converted to pixels for the display density and truncated; at density 3.0
        // that gives a 6 px margin and a 66 px square button.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, this.context.getResources().getDisplayMetrics());
        int closeSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22.0f, this.context.getResources().getDisplayMetrics());
        closeParams.setMargins(0, margin, margin, 0);
        // Top-right corner; it is drawn over the pager because it is added to the container after
        // it.
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeParams.width = closeSize;
        closeParams.height = closeSize;
        this.closeButton = new ImageView(this.context);
        this.closeButton.setImageResource(RequestUtils.ResourceFinder.findResourceId(this.context, "drawable", "close"));
        this.closeButton.setLayoutParams(closeParams);
        this.container = new RelativeLayout(this.context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(this.screenWidth, this.imageHeight);
        this.container.setLayoutParams(containerParams);
        this.container.addView(this.pager);
        this.container.addView(this.closeButton);
        bindClickListener();
        // The listener hears of the ad after the views exist but before addToWindow attaches them.
        if (this.listener != null) {
            this.listener.onReceivedAd(this);
        }
    }

    @Override
    public void onSuccess(List adverts) {
        this.adverts = adverts;
        if (this.adverts != null && this.adverts.size() > 0) {
            imageView = new ImageView(this.context);
            AppData.imageLoader.displayImage(this.adverts.get(0).getImg_url(), imageView, AppData.displayOptions, new ImageLoadingListener() {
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
                    if (!((Activity) BannerAd.this.context).isFinishing()) {
                        BannerAd.this.display();
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // An image failure reports code 2001, the same code as an empty or null list
                    // below.
                    if (BannerAd.this.getBannerListener() != null) {
                        BannerAd.this.getBannerListener().onFailedToReceivedAd(BannerAd.this, "2001");
                    }
                }
            });
        } else if (this.listener != null) {
            this.listener.onFailedToReceivedAd(this, "2001");
        }
    }

    @Override
    public void onError(String errorCode) {
        if (this.listener != null) {
            this.listener.onFailedToReceivedAd(this, errorCode);
        }
    }
}
