/*
 * Sets up Umeng social sharing from a JSON config string resource and opens the share panel.
 * Construction does everything in order: it gets the shared service, parses the config into
 * shareParams, and registers the Sina and Tencent Weibo SSO handlers. It then builds the platform
 * list from the config, registering WeChat and QQ handlers as it goes, and opens the panel if any
 * platform was found. share fills the per-platform content with title, text, image and link, and
 * openShare shows the panel for the platforms found at construction.
 */
package com.veldania.zmall.util;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.umeng.socialize.yixin.controller.UMYXHandler;
import com.veldania.zmall.mygj.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShareHelper
{
    public static final String UMENG_SHARE_KEY = "com.umeng.share";
    /**
     * Config values by key; only qqAppId, qqAppKey, weixinAppId, weixinAppSecret and sinaAppKey
     * are read or matched.
     */
    LinkedTreeMap<String, String> shareParams;
    /**
     * Set once by initPlatforms and handed to the service on each openShare.
     */
    private SHARE_MEDIA[] platforms;
    UMSocialService shareService = null;
    private Activity activity;
    
    public ShareHelper(Activity activity)
    {
        // The steps below must stay in this order: loadShareParams needs activity, and
        // initPlatforms needs shareParams and may call openShare, which uses platforms and the
        // service.
        shareService  = UMServiceFactory.getUMSocialService(UMENG_SHARE_KEY);
        this.activity = activity;
        loadShareParams();
        registerSsoHandlers();
        initPlatforms();
    }

    // 读取资源中配置的分享参数
    private void loadShareParams()
    {
        String json = activity.getText(R.string.share_param).toString();
        // The TypeToken carries the Map<String, String> type; Gson builds a LinkedTreeMap for it,
        // matching the field.
        shareParams = new Gson().fromJson(json, new ShareParamsTypeToken(this).getType());
    }
    
    // 注册默认的SSO处理器
    public void registerSsoHandlers()
    {
        shareService.getConfig().setSsoHandler(new SinaSsoHandler());
        shareService.getConfig().setSsoHandler(new TencentWBSsoHandler());
    }

    private void setupQQ()
    {
        String appId = shareParams.get("qqAppId");
        String appKey = shareParams.get("qqAppKey");
        // Both the QZone and QQ handlers use the same app id and key.
        new QZoneSsoHandler(activity, appId, appKey).addToSocialSDK();
        new UMQQSsoHandler(activity, appId, appKey).addToSocialSDK();
    }

    public void setupWX()
    {
        String appId = shareParams.get("weixinAppId");
        String appSecret = shareParams.get("weixinAppSecret");
        UMWXHandler wxHandler = new UMWXHandler(activity, appId, appSecret);
        wxHandler.addToSocialSDK();
        // 支持微信朋友圈
        UMWXHandler wxCircleHandler = new UMWXHandler(activity, appId, appSecret);
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();
    }


    public void share(String title, String text, String imageUrl, String targetUrl)
    {
        shareService.getConfig().setSsoHandler(new SinaSsoHandler());
        shareService.getConfig().setSsoHandler(new TencentWBSsoHandler());
        
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        qqSsoHandler.addToSocialSDK();
        
        // Default text; the typed content objects below each carry their own text and image.
        shareService.setShareContent(text);

        UMImage resImage = new UMImage(activity, com.veldania.juli.R.drawable.ic_launcher);
        // imageUrl is used as the image for every platform's content below.
        UMImage circleImage = new UMImage(activity, imageUrl);
        UMImage extraImage = new UMImage(activity, com.veldania.juli.R.drawable.ic_launcher);

        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.setShareContent(text);
        weixinContent.setTitle(title);
        weixinContent.setTargetUrl(targetUrl);
        weixinContent.setShareMedia(circleImage);
        shareService.setShareMedia(weixinContent);

        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareContent(text);
        // Moments content puts the text into the title too: title Sale and text Shirts give
        // Sale--Shirts.
        circleMedia.setTitle(title + "--" + text);
        circleMedia.setShareMedia(circleImage);
        circleMedia.setTargetUrl(targetUrl);
        shareService.setShareMedia(circleMedia);

        QZoneShareContent qzone = new QZoneShareContent();
        qzone.setShareContent(text);
        qzone.setTargetUrl(targetUrl);
        qzone.setTitle(title);
        qzone.setShareMedia(circleImage);
        shareService.setShareMedia(qzone);

        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setTitle(title);
        qqShareContent.setShareContent(text);
        qqShareContent.setShareMedia(circleImage);
        qqShareContent.setTargetUrl(targetUrl);
        shareService.setShareMedia(qqShareContent);

        SinaShareContent sinaContent = new SinaShareContent();
        sinaContent.setShareMedia(circleImage);
        // Sina gets no separate link, so the URL is appended straight to the text: text Hi and
        // target u give Hiu, with no separator.
        sinaContent.setShareContent(text + targetUrl);
        shareService.setShareMedia(sinaContent);
    }

    public void openShare()
    {
        shareService.getConfig().setPlatforms(platforms);
        shareService.openShare(activity, false);
    }

    // 根据配置的参数确定分享平台，没有配置任何平台时给出提示
    private void initPlatforms()
    {
        List<SHARE_MEDIA> list = new ArrayList<>();
        // Keys are matched by substring and entries with empty values are skipped. Gson's map
        // keeps JSON key order, so a config with weixinAppId x, qqAppId empty and sinaAppKey z
        // yields WEIXIN, WEIXIN_CIRCLE, SINA.
        for (Map.Entry<String, String> entry : shareParams.entrySet())
        {
            if (!entry.getValue().isEmpty())
            {
                if (entry.getKey().contains("weixinAppId"))
                {
                    list.add(SHARE_MEDIA.WEIXIN);
                    list.add(SHARE_MEDIA.WEIXIN_CIRCLE);
                    setupWX();
                    continue;
                }
                if (entry.getKey().contains("qqAppId"))
                {
                    list.add(SHARE_MEDIA.QQ);
                    setupQQ();
                    continue;
                }
                if (entry.getKey().contains("sinaAppKey"))
                {
                    list.add(SHARE_MEDIA.SINA);
                }
            }
        }
        platforms = new SHARE_MEDIA[list.size()];
        for (int i = 0; i < platforms.length; i++)
        {
            platforms[i] = list.get(i);
        }
        // With no platform configured the user only sees a toast and the panel is never opened.
        if (platforms.length == 0)
        {
            ToastUtil.show("未配置任何分享平台!");
        }
        else
        {
            openShare();
        }
    }

    private void setupYixin()
    {
        String appId = "YOUR_YIXIN_APP_ID";
        UMYXHandler imHandler = new UMYXHandler(activity, appId);
        imHandler.enableLoadingDialog(false);
        imHandler.setTargetUrl("http://www.umeng.com/social");
        imHandler.addToSocialSDK();
        UMYXHandler zoneHandler = new UMYXHandler(activity, appId);
        zoneHandler.setToCircle(true);
        zoneHandler.addToSocialSDK();
    }

}
