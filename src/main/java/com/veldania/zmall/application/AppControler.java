package com.veldania.zmall.application;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.veldania.juli.factory.JuliConnect;
import com.veldania.zmall.AppConfig;
import com.veldania.zmall.bean.DzUserInfo;
import com.veldania.zmall.bean.UserInfo;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.net.RequestQueueHelper;
import com.veldania.zmall.util.PrefsUtil;

/**
 * The application: starts the ad module, the image loader and the request queue, and keeps the
 * logged-in user. The user is kept as JSON under "userinfo", which the web pages also read; a
 * partner ("大资") login is kept there too, with "is_dz" set.
 */
public class AppControler extends Application {

    private static final String USER_INFO_KEY = "userinfo";
    private static final String DZ_MODE_KEY = "is_dz";

    public static boolean isMygj = "mygj".equals(AppConfig.FLAVOR);
    public static String appName = AppConfig.APP_NAME;
    public static int buildCode = AppConfig.BUILD_ID;
    /**
     * -1 while a login started from the My tab is running.
     */
    public static int channel;

    private static AppControler instance;
    private final Gson gson = new Gson();

    public static AppControler getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        JuliConnect.getInstance().connectJuli(this, getString(R.string.appId), getPackageName());
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        RequestQueueHelper.init(this);
    }

    public UserInfo getUserInfo() {
        String json = PrefsUtil.getString(this, USER_INFO_KEY, null);
        return json == null ? null : gson.fromJson(json, UserInfo.class);
    }

    public boolean isLoggedIn(Context context) {
        return getUserInfo() != null;
    }

    public void saveUserInfo(UserInfo userInfo) {
        PrefsUtil.putString(this, USER_INFO_KEY, gson.toJson(userInfo));
    }

    public void clearUserInfo() {
        PrefsUtil.putString(this, USER_INFO_KEY, null);
    }

    public void saveDzUserInfo(DzUserInfo dzUserInfo) {
        PrefsUtil.putString(this, USER_INFO_KEY, gson.toJson(dzUserInfo));
    }

    public void clearDzUserInfo() {
        clearUserInfo();
        setDzMode(false);
    }

    public void setDzMode(boolean dzMode) {
        PrefsUtil.putBoolean(this, DZ_MODE_KEY, dzMode);
    }
}
