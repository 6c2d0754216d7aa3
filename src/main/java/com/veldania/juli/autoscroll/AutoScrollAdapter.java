/*
 * Builds one ImageView per banner page and removes it again when the pager drops the page. A click
 * opens or downloads the ad, reports it through AppData, then tells the listener to close.
 */
package com.veldania.juli.autoscroll;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veldania.juli.bean.AdvertBean;
import com.veldania.juli.config.Constants;
import com.veldania.juli.download.DownloadHelper;
import com.veldania.juli.request.report.AppData;
import com.veldania.juli.ui.activity.JuliWebViewActivity;

import java.util.List;

/**
 * The pages of a banner: one image per ad. Looping, it pretends to hold Integer.MAX_VALUE pages.
 * A click handles the ad as the splash does, then closes the banner.
 */
public class AutoScrollAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> imageUrls;
    private final List<AdvertBean> adverts;
    private boolean loop;
    /**
     * Optional; when it is null, a click still acts on the ad and reports it, but nothing is
     * closed.
     */
    private AutoScrollListener listener;

    public interface AutoScrollListener {
        void onClose();
    }

    public AutoScrollAdapter(Context context, List<String> imageUrls, List<AdvertBean> adverts) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.adverts = adverts;
    }

    /**
     * Returns this so the call can be chained after construction. Set it before the adapter is
     * given to a pager, since getCount reads it.
     */
    public AutoScrollAdapter setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    public void setListener(AutoScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return loop ? Integer.MAX_VALUE : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Maps the virtual position to a real image. With loop on, position 7 over 3 images shows
        // index 1. An empty imageUrls list throws ArithmeticException here.
        final int index = position % imageUrls.size();
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        AppData.imageLoader.displayImage(imageUrls.get(index), imageView, AppData.displayOptions);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // adverts is read with the same index as imageUrls, so the two lists must line up
                // one to one and adverts must be at least as long.
                AdvertBean advert = adverts.get(index);
                // Only the types "download" and "web" do anything. Any other type is still
                // reported as a click and still closes the banner.
                if ("download".equals(advert.getType())) {
                    DownloadHelper.getInstance(context).downloadFile(advert.getEvent_url());
                    AppData.getInstance().reportAdDownload(advert, Constants.BANNER_FORMAT);
                } else if ("web".equals(advert.getType())) {
                    JuliWebViewActivity.open(context, advert.getEvent_url());
                }
                AppData.getInstance().reportAdClick(advert, Constants.BANNER_FORMAT);
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        // The view itself is the page key, which is why isViewFromObject compares by identity and
        // destroyItem removes the object as a View.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
