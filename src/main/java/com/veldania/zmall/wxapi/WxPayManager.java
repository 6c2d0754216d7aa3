/*
 * Holds one IWXAPI for the app and sends payment requests through it. init builds the manager,
 * whose constructor creates the api and registers it with appId. The payment result activities
 * read that api through getApi. pay converts a WxPayReq into a PayReq, or shows a toast when
 * WeChat is missing or too old.
 */
package com.veldania.zmall.wxapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.veldania.zmall.bean.WxPayReq;
import com.veldania.zmall.util.ToastUtil;

public class WxPayManager {
    /**
     * Read only in the constructor, so it must be set before init. Changing it later does not
     * reach the registered api.
     */
    public static String appId = "";

    Gson gson = new Gson();
    private Context context;

    private static WxPayManager instance;
    /**
     * Static so the result activities can reach it through getApi without a manager reference. It
     * stays null until init runs.
     */
    private static IWXAPI api;

    public static IWXAPI getApi() {
        return api;
    }


    private WxPayManager(Context context) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, appId, false);
        api.registerApp(appId);
    }

    /**
     * Each call replaces both the instance and the api, so later getApi calls return the newest
     * one.
     */
    public static void init(Context context) {
        instance = new WxPayManager(context);
    }

    public static WxPayManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Wx Not initialized");
        }
        return instance;
    }

    /**
     * 微信支付
     */
    public void pay(WxPayReq wxPay) {
        // 570425345 (0x22000001): lowest WeChat API level that supports payment
        if (api.getWXAppSupportAPI() >= 570425345) {
            // Every PayReq field is copied one for one from the WxPayReq, with packageValue taken
            // from getPackageX.
            PayReq req = new PayReq();
            req.appId = wxPay.getAppid( );
            req.partnerId = wxPay.getPartnerid( );
            req.prepayId = wxPay.getPrepayid( );
            req.nonceStr = wxPay.getNoncestr( );
            req.timeStamp = wxPay.getTimestamp( );
            req.packageValue = wxPay.getPackageX( );
            req.sign = wxPay.getPaySign( );
            api.sendReq(req);
        } else {
            // Below that level the toast tells two cases apart: WeChat not installed, or installed
            // but too old.
            if (!isWxInstalled(context)) {
                ToastUtil.show("请先安装微信APP");
            } else {
                ToastUtil.show("该微信版本不支持支付，请更新APP版本到5.0或更高");
            }
        }
    }

    /**
     * 微信是否被安装
     */
    public static boolean isWxInstalled(Context pContext) {
        boolean installed = false;
        PackageManager pckManager = pContext.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when no package has this name, and that
            // case is reported as false.
            pckManager.getPackageInfo("com.tencent.mm", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
}
