/*
 * Reports ad and app lifecycle events to a reporting server, and fetches ads for display or cache
 * refresh. A single instance, created by initialize and read by getInstance, holds shared mutable
 * state: the current action, ad format, advert, flush id and one reused MonitorParams. Each public
 * method sets that state first. Then getReportUrl picks the endpoint, buildParams refreshes the
 * parameters, and buildSignedUrl adds the query string and an MD5 sign before RequestManager sends
 * it. Failed or offline reports are saved through PreferenceStore with their action and
 * parameters. Because the state sits in fields, calls must not interleave between setting action
 * and building the URL.
 */
package com.veldania.juli.request.report;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.veldania.juli.application.AppConfig;
import com.veldania.juli.bean.AdFlushBean;
import com.veldania.juli.bean.AdvertBean;
import com.veldania.juli.bean.AdvertBeanList;
import com.veldania.juli.bean.Monitor;
import com.veldania.juli.bean.MonitorList;
import com.veldania.juli.bean.MonitorParams;
import com.veldania.juli.config.Constants;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.juli.componet.network.NetworkUtils;
import com.veldania.juli.config.ApiUrls;
import com.veldania.juli.request.RequestManager;
import com.veldania.juli.service.RefreshService;
import com.veldania.juli.util.DeviceInfo;
import com.veldania.zmall.util.ErrorMessages;
import com.veldania.juli.util.PreferenceStore;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.UUID;

public class AppData {
    /**
     * Replaced on every initialize call, which drops any earlier monitors and parameters;
     * getInstance throws until the first call.
     */
    private static AppData instance;
    /**
     * Receives flushAds results and is called without a null check, so it must be set before a
     * flush response arrives.
     */
    private AppDataListener listener;

    /**
     * Server-supplied endpoint list from requestInit. getReportUrl finds an entry through
     * indexOf(new Monitor(action)), so a match depends on Monitor's equals treating that probe as
     * equal to the listed entry.
     */
    public List<Monitor> monitors;
    /**
     * One object reused for every request: buildParams fills it fully once, then only refreshes
     * volatile fields. Fields set for one action stay set for later ones, but buildSignedUrl
     * appends only the fields for the current action.
     */
    public MonitorParams monitorParams;

    /**
     * When UPLOAD_ERROR, the next report keeps the current monitorParams instead of rebuilding
     * them, then switches back to UPLOAD_NORMAL.
     */
    public int syncState = Constants.UPLOAD_NORMAL;
    Context context;
    List<AdvertBean> adverts;
    private AdvertBean advert;
    /**
     * Current event name, read by getReportUrl, buildParams, buildSignedUrl and
     * isNetworkAvailable, so every entry point assigns it before calling them.
     */
    String action;
    private int adFormat;
    /**
     * Used only by the AD_FLUSH branch of buildParams.
     */
    private String ad_app_id;
    Gson gson;
    /**
     * Static, so every instance shares them; each construction replaces both.
     */
    public static ImageLoader imageLoader;
    public static DisplayImageOptions displayOptions;

    private AppData(Context context) {
        this.context = context;
        gson = new Gson();

        imageLoader = ImageLoader.getInstance();
        // Disk and memory caching let the images preloaded by refreshCache and setCacheData be
        // served from cache later. A corner radius of 0 gives square corners.
        displayOptions = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .displayer(new RoundedBitmapDisplayer(0))
                .showImageOnLoading(0).build();
    }

    public static AppData getInstance() {
        if (null == instance) {
            throw new IllegalStateException("ConnectUrl Not initialized");
        }
        return instance;
    }

    /**
     * Must run before any getInstance call; calling it again discards all state held by the
     * previous instance.
     */
    public static void initialize(Context context) {
        instance = new AppData(context);
    }

    public interface AppDataListener {
        void onSuccess(List list);

        void onError(String errorMessage);
    }

    public final AppDataListener getAppDataListener() {
        return listener;
    }

    public void setAppDataListener(AppDataListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the monitor list. On success it stores the list, persists it as JSON and, if it is
     * non-empty, sends the open-app report. Errors go to the shared RequestManager handler.
     */
    private void requestInit() {
        RequestManager.getInstance().run("http://api.adserver.example/adapi/init", MonitorList.class,
                new Response.Listener<MonitorList>() {
                    @Override
                    public void onResponse(MonitorList monitorList) {
                        monitors = monitorList.getBody();

                        String monitorsJson = gson.toJson(monitors);
                        // Writes the JSON only when the stored copy is empty or differs from the
                        // new list, so an unchanged list causes no write.
                        if (PreferenceStore.getMonitor(context) != "" && !PreferenceStore.getMonitor(context).equals(monitorsJson)) {
                            PreferenceStore.setMonitor(monitorsJson, context);
                        } else if (PreferenceStore.getMonitor(context) == "") {
                            PreferenceStore.setMonitor(monitorsJson, context);
                        }

                        // The open-app report waits for the list so getReportUrl can use a
                        // server-supplied URL instead of the ApiUrls default.
                        if (monitors.size() > 0)
                            reportOpenApp();
                    }
                }, RequestManager.getInstance().getErrorListener());
    }

    /**
     * The request is asynchronous. The method returns adverts as it is at call time, and the
     * response assigns the field later, so this request's list is seen only on a later read.
     */
    private List<AdvertBean> fetchAdverts(int format) {
        adFormat = format;
        action = Constants.AD_GET;
        String adGetUrl = getReportUrl();
        if (!TextUtils.isEmpty(adGetUrl)) {
            // Must run before buildSignedUrl, which reads every query value from monitorParams.
            monitorParams = buildParams();
            String signedUrl = buildSignedUrl(adGetUrl);
            Log.i("lntest", signedUrl);
            RequestManager.getInstance().run(signedUrl, AdvertBeanList.class,
                    new Response.Listener<AdvertBeanList>() {
                        @Override
                        public void onResponse(AdvertBeanList advertList) {
                            adverts = advertList.getBody();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            PreferenceStore.saveUploadData(action, monitorParams, context);
                        }
                    });
        }
        return adverts;
    }

    /**
     * Records an ad impression. It sets format, advert and action, resolves the URL, prepares
     * parameters unless a saved error state is being replayed, and sends only when online.
     * Offline, isNetworkAvailable saves the report instead.
     */
    public final void reportAdShow(AdvertBean advertBean, int format) {
        adFormat = format;
        advert = advertBean;
        action = Constants.AD_SHOW;

        String appShowUrl = getReportUrl();
        if (!TextUtils.isEmpty(appShowUrl)) {

            // In normal state, rebuild with fresh time, network data and a new guid. In error
            // state, the existing parameters are sent unchanged once and the state is reset.
            if (syncState == Constants.UPLOAD_NORMAL) {
                monitorParams = buildParams();
            } else if (syncState == Constants.UPLOAD_ERROR) {
                syncState = Constants.UPLOAD_NORMAL;
            }


            if (isNetworkAvailable()) {
                sendReport(appShowUrl);
            }
        }

    }

    /**
     * Same flow as reportAdShow with AD_CLICK. buildParams reads the advert's ids, so advertBean
     * must be non-null.
     */
    public final void reportAdClick(AdvertBean advertBean, int format) {
        adFormat = format;
        advert = advertBean;
        action = Constants.AD_CLICK;

        String appClickUrl = getReportUrl();
        if (!TextUtils.isEmpty(appClickUrl)) {

            if (syncState == Constants.UPLOAD_NORMAL) {
                monitorParams = buildParams();
            } else if (syncState == Constants.UPLOAD_ERROR) {
                syncState = Constants.UPLOAD_NORMAL;
            }


            if (isNetworkAvailable()) {
                sendReport(appClickUrl);
            }
        }
    }

    /**
     * Same flow as reportAdShow with AD_DOWNLOAD; advertBean must be non-null for the same reason.
     */
    public final void reportAdDownload(AdvertBean advertBean, int format) {
        adFormat = format;
        advert = advertBean;
        action = Constants.AD_DOWNLOAD;

        String appDownloadUrl = getReportUrl();
        if (!TextUtils.isEmpty(appDownloadUrl)) {

            if (syncState == Constants.UPLOAD_NORMAL) {
                monitorParams = buildParams();
            } else if (syncState == Constants.UPLOAD_ERROR) {
                syncState = Constants.UPLOAD_NORMAL;
            }


            if (isNetworkAvailable()) {
                sendReport(appDownloadUrl);
            }
        }
    }

    /**
     * Asks the server which ads to refresh. The network check is skipped, and a response is
     * answered through listener according to format: SPLASH_FORMAT starts RefreshService,
     * BANNER_FORMAT hands back the ad list, and any other format gets no callback.
     */
    public final void flushAds(final Context context, final String ad_app_id, final int format) {
        adFormat = format;
        this.ad_app_id = ad_app_id;
        action = Constants.AD_FLUSH;
        String adFlushUrl = getReportUrl();
        if (!TextUtils.isEmpty(adFlushUrl)) {

            if (syncState == Constants.UPLOAD_NORMAL) {
                monitorParams = buildParams();
            } else if (syncState == Constants.UPLOAD_ERROR) {
                syncState = Constants.UPLOAD_NORMAL;
            }

            String signedUrl = buildSignedUrl(adFlushUrl);

            RequestManager.getInstance().run(signedUrl, AdFlushBean.class,
                    new Response.Listener<AdFlushBean>() {
                        @Override
                        public void onResponse(AdFlushBean adFlushBean) {
                            // getBody yields another AdFlushBean holding the expired ids,
                            // unexpired ids and flush ads.
                            AdFlushBean adFlushBeans = adFlushBean.getBody();
                            if(format == Constants.SPLASH_FORMAT){
                                // No unexpired ids and no flush ads means nothing to show,
                                // reported as error code "2001".
                                if (adFlushBeans.getUnexpired_id() == null && adFlushBeans.getFlush_ad() == null) {
                                    listener.onError("2001");
                                } else {
                                    // The refresh still starts when ad_app_id is empty; the caller
                                    // then also receives "2001".
                                    startRefreshService(context, adFlushBeans.getExpired_id(), adFlushBeans.getFlush_ad());
                                    if (TextUtils.isEmpty(ad_app_id)) {
                                        listener.onError("2001");
                                    }
                                }
                            }else if(format == Constants.BANNER_FORMAT){
                                // Stored in the shared adverts field, so fetchAdverts callers see
                                // the banner list later.
                                adverts = adFlushBeans.getFlush_ad();
                                if (adverts != null && adverts.size() > 0) {
                                    listener.onSuccess(adverts);
                                } else {
                                    listener.onError("2001");
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Uses the instance context, not the parameter, to resolve the error
                            // text.
                            listener.onError(ErrorMessages.getErrorMessage(error, AppData.this.context));
                        }
                    });
        }
    }

    /**
     * Reports app start. The OPEN_APP action matches none of buildParams' ad branches, so no ad
     * fields are added to the query.
     */
    public final void reportOpenApp() {
        action = Constants.OPEN_APP;

        String appOpenUrl = getReportUrl();
        if (!TextUtils.isEmpty(appOpenUrl)) {
            if (syncState == Constants.UPLOAD_NORMAL) {
                monitorParams = buildParams();
            } else if (syncState == Constants.UPLOAD_ERROR) {
                syncState = Constants.UPLOAD_NORMAL;
            }
            if (isNetworkAvailable())
                sendReport(appOpenUrl);
        }
    }

    /**
     * Same flow as reportOpenApp with CLOSE_APP.
     */
    public final void reportCloseApp() {
        action = Constants.CLOSE_APP;

        String appCloseUrl = getReportUrl();
        if (!TextUtils.isEmpty(appCloseUrl)) {
            if (syncState == Constants.UPLOAD_NORMAL) {
                monitorParams = buildParams();
            } else if (syncState == Constants.UPLOAD_ERROR) {
                syncState = Constants.UPLOAD_NORMAL;
            }
            if (isNetworkAvailable())
                sendReport(appCloseUrl);
        }
    }

    /**
     * Sends one report. The success body is ignored; on failure the captured action and parameters
     * are saved for a later upload.
     */
    private void sendReport(String reportUrl) {
        String signedUrl = buildSignedUrl(reportUrl);
        // Captured because later calls overwrite the action field before the asynchronous error
        // can arrive.
        final String reportAction = action;
        // A JSON round trip gives a separate copy, so later buildParams calls on the shared object
        // cannot change what the error handler saves.
        final MonitorParams reportParams = gson.fromJson(gson.toJson(monitorParams), MonitorParams.class);

        RequestManager.getInstance().run(signedUrl, StatusMessage.class,
                new Response.Listener<StatusMessage>() {
                    @Override
                    public void onResponse(StatusMessage status) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        PreferenceStore.saveUploadData(reportAction, reportParams, context);
                    }
                });

    }

    /**
     * Prefers the URL of the monitor whose action matches and otherwise uses the ApiUrls default.
     * For example, AD_SHOW with no AD_SHOW monitor yields ApiUrls.AD_SHOW. An unknown action
     * yields "", which callers treat as "do not send".
     */
    private String getReportUrl() {
        String url = null;
        Monitor monitor = null;

        if (monitors != null && monitors.size() > 0) {
            int index = monitors.indexOf(new Monitor(action));
            if (index >= 0) {
                monitor = monitors.get(index);
            }
        }

        if (monitor != null) {
            // May be null or empty; callers check with TextUtils.isEmpty.
            url = monitor.getUrl();
        } else {
            url = "";
            if (action.equals(Constants.AD_SHOW))
                url = ApiUrls.AD_SHOW;
            else if (action.equals(Constants.AD_CLICK))
                url = ApiUrls.AD_CLICK;
            else if (action.equals(Constants.OPEN_APP))
                url = ApiUrls.OPEN_APP;
            else if (action.equals(Constants.CLOSE_APP))
                url = ApiUrls.CLOSE_APP;
            else if (action.equals(Constants.AD_GET))
                url = ApiUrls.AD_GET;
            else if (action.equals(Constants.AD_DOWNLOAD))
                url = ApiUrls.AD_DOWNLOAD;
            else if (action.equals(Constants.AD_FLUSH))
                url = ApiUrls.AD_FLUSH;
        }

        return url;
    }

    /**
     * Same lookup as the first half of getReportUrl: returns the matching monitor or null when the
     * list is missing, empty or has no match.
     */
    private Monitor findMonitor() {
        if (monitors != null && monitors.size() > 0) {
            int index = monitors.indexOf(new Monitor(action));
            if (index >= 0) {
                return monitors.get(index);
            }
        }

        return null;
    }

    /**
     * Builds or refreshes the shared parameters, then adds fields that depend on the action. Ad
     * actions read advert, and AD_FLUSH reads ad_app_id, so those must be set first.
     */
    private MonitorParams buildParams() {
        if (monitorParams == null) {
            MonitorParams monitor = new MonitorParams();
            monitor.setApp_id(AppConfig.APP_ID);
            monitor.setApp_name(DeviceInfo.getAppLabel());
            monitor.setPackage_name(DeviceInfo.getPackageName());
            monitor.setDevice_name(DeviceInfo.getDeviceName());
            monitor.setDevice_os("0");
            monitor.setDevice_version(DeviceInfo.getOsVersion());
            monitor.setNetwork_type(DeviceInfo.getNetworkType() + "");
            // A null operator name becomes "others", which keeps the later URLEncoder call from
            // receiving null.
            monitor.setNetwork_operator(DeviceInfo.getSimOperatorName() == null ? "others" : DeviceInfo.getSimOperatorName());
            monitor.setNetwork_ip(DeviceInfo.getWifiIpAddress());
            monitor.setVersion(DeviceInfo.getVersionCode() + "");
            monitor.setDt(System.currentTimeMillis() + "");
            monitor.setActive_pix(DeviceInfo.getScreenSize());
            monitor.setImei(DeviceInfo.getDeviceId());
            monitor.setMac(DeviceInfo.getMacAddress());
            // A new random guid is set on every build, so each request carries a distinct id.
            monitor.setGuid(UUID.randomUUID().toString());

            monitorParams = monitor;
        } else {
            // On reuse, only network data, version, timestamp and guid change; device and app
            // identity stay from the first build.
            monitorParams.setNetwork_type(DeviceInfo.getNetworkType() + "");
            monitorParams.setNetwork_operator(DeviceInfo.getSimOperatorName() == null ? "others" : DeviceInfo.getSimOperatorName());
            monitorParams.setNetwork_ip(DeviceInfo.getWifiIpAddress());
            monitorParams.setVersion(DeviceInfo.getVersionCode() + "");
            monitorParams.setDt(System.currentTimeMillis() + "");
            monitorParams.setGuid(UUID.randomUUID().toString());
        }

        if (action.equals(Constants.AD_GET)) {
            monitorParams.setAd_format(adFormat + "");
        } else if (action.equals(Constants.AD_CLICK) || action.equals(Constants.AD_SHOW) || action.equals(Constants.AD_DOWNLOAD)) {
            monitorParams.setAd_app_id(advert.getAd_app_id());
            monitorParams.setAd_user_id(advert.getAd_user_id());
            monitorParams.setAd_format(adFormat + "");
            monitorParams.setTrans_id(advert.getTrans_id());
        } else if (action.equals(Constants.AD_FLUSH)) {
            monitorParams.setAd_app_id(ad_app_id);
            monitorParams.setAd_format(adFormat + "");
        }

        return monitorParams;
    }

    /**
     * Builds the query in a fixed order, signs it, then swaps in the URL-encoded values. The
     * server has to rebuild the same order and raw values to check the sign.
     */
    private String buildSignedUrl(String reportUrl) {
        String app_name = "";
        String networkOperator = "";

        try {
            // If encoding fails, these stay "" and the replacements below blank both values in the
            // URL.
            app_name = URLEncoder.encode(monitorParams.getApp_name(), "utf8");
            networkOperator = URLEncoder.encode(monitorParams.getNetwork_operator(), "utf8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        StringBuilder p = new StringBuilder();
        p.append("sdk_id=" + monitorParams.getApp_id() + "&");
        p.append("app_name=" + monitorParams.getApp_name() + "&");
        p.append("package_name=" + monitorParams.getPackage_name() + "&");
        // Spaces are removed from the device name, while app_name and network_operator keep theirs
        // until they are encoded below.
        p.append("device_name=" + monitorParams.getDevice_name().replace(" ", "") + "&");
        p.append("device_os=" + monitorParams.getDevice_os() + "&");
        p.append("device_version=" + monitorParams.getDevice_version() + "&");
        p.append("network_type=" + monitorParams.getNetwork_type() + "&");
        p.append("network_operator=" + monitorParams.getNetwork_operator() + "&");
        p.append("network_ip=" + monitorParams.getNetwork_ip() + "&");
        p.append("version=" + monitorParams.getVersion() + "&");
        p.append("dt=" + monitorParams.getDt() + "&");
        p.append("active_pix=" + monitorParams.getActive_pix() + "&");
        p.append("guid=" + monitorParams.getGuid() + "&");
        p.append("imei=" + monitorParams.getImei() + "&");
        p.append("mac=" + monitorParams.getMac());
        if (action.equals(Constants.AD_GET)) {
            p.append("&ad_format=" + monitorParams.getAd_format());
        } else if (action.equals(Constants.AD_CLICK) || action.equals(Constants.AD_SHOW) || action.equals(Constants.AD_DOWNLOAD)) {
            p.append("&ad_app_id=" + monitorParams.getAd_app_id());
            p.append("&ad_user_id=" + monitorParams.getAd_user_id());
            p.append("&ad_format=" + monitorParams.getAd_format());
            p.append("&trans_id=" + monitorParams.getTrans_id());
        } else if (action.equals(Constants.AD_FLUSH)) {
            // Flush leaves out ad_app_id when it is empty, so both the sign and the URL omit it.
            if (!TextUtils.isEmpty(monitorParams.getAd_app_id())) {
                p.append("&ad_app_id=" + monitorParams.getAd_app_id());
            }
            p.append("&ad_format=" + monitorParams.getAd_format());
        }

        String params = p.toString();
        // 签名基于未编码的参数，之后再替换为编码后的值
        String signedUrl = reportUrl + "?" + params + "&sign=" + RequestManager.md5Hex(params + "&secret=" + AppConfig.APP_SECRET);

        // Each replacement matches the name, raw value and the following "&". For example,
        // "app_name=My App&" becomes "app_name=My+App&", while the sign still covers "My App".
        return signedUrl.replace("app_name=" + monitorParams.getApp_name() + "&", "app_name=" + app_name + "&")
                .replace("network_operator=" + monitorParams.getNetwork_operator() + "&", "network_operator=" + networkOperator + "&");
    }

    /**
     * 判断网络状态
     * @return  网络不可用状态 false
     */
    private boolean isNetworkAvailable() {
        // Reads AppConfig.context rather than the instance context.
        NetworkInfo info = NetworkUtils.getActiveNetworkInfo(AppConfig.context);
        boolean isNetfine = (info != null && info.isConnected());
        //判断手机网络
        if (!isNetfine)
            PreferenceStore.saveUploadData(action, monitorParams, context);
        else
            return true;
        return false;
    }

    /**
     * Passes expired ad ids and new ads to RefreshService. The casts need both lists to be
     * Serializable implementations, or they throw ClassCastException.
     */
    public static void startRefreshService(Context context, List<Integer> expired, List<AdvertBean> flush) {
        Intent intent = new Intent(context, RefreshService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("expired", (Serializable) expired);
        bundle.putSerializable("flush", (Serializable) flush);
        intent.putExtras(bundle);
        context.startService(intent);
    }

    /**
     * Clears the stored ad data and both image caches. For each advert it then starts an image
     * load into a throwaway ImageView, so the image reaches the caches, and stores the advert as
     * JSON keyed by its ad_app_id.
     */
    private void refreshCache(List<AdvertBean> adverts) {
        PreferenceStore.clearCacheData(context);
        imageLoader.clearDiskCache();
        imageLoader.clearMemoryCache();
        if(adverts != null && adverts.size()>0){
            for (int i = 0; i < adverts.size(); i++) {
                AdvertBean ab = adverts.get(i);
                imageLoader.displayImage(ab.getImg_url(), new ImageView(AppData.this.context), displayOptions);
                PreferenceStore.putCacheData(ab.getAd_app_id(), gson.toJson(ab), AppData.this.context);
            }
            for (int i = 0; i < adverts.size(); i++) {
                AdvertBean ab = adverts.get(i);
                imageLoader.displayImage(ab.getImg_url(), new ImageView(AppData.this.context), displayOptions);
            }
        }
    }

    /**
     * Like refreshCache without clearing first: entries for the same ad_app_id are overwritten,
     * and others stay. adverts must be non-null.
     */
    private void setCacheData(List<AdvertBean> adverts) {
        for (int i = 0; i < adverts.size(); i++) {
            AdvertBean ab = adverts.get(i);
            imageLoader.displayImage(ab.getImg_url(), new ImageView(AppData.this.context), displayOptions);
            PreferenceStore.putCacheData(ab.getAd_app_id(), gson.toJson(ab), AppData.this.context);
        }
        for (int i = 0; i < adverts.size(); i++) {
            AdvertBean ab = adverts.get(i);
            imageLoader.displayImage(ab.getImg_url(), new ImageView(AppData.this.context), displayOptions);
        }
    }
}
