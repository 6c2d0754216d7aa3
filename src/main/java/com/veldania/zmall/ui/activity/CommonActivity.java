/*
 * Hosts whatever fragment the caller names. The static start methods put a fragment Class into the
 * intent, along with an optional title, gdId or show_toolbar flag. onCreate reads the class back,
 * creates it by reflection through its no-argument constructor and adds it to R.id.container under
 * the given title. Activity results are passed to the social service's SSO handler. A result for
 * request 1000 with any result code other than 2000 closes this screen. This class writes gdId and
 * show_toolbar but never reads them itself.
 */
package com.veldania.zmall.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.veldania.zmall.callback.ActivityCallback;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.util.ShareHelper;

/**
 * 通用Activity，完成两个功能
 * 1.根据打包传过来的Class参数，通过反射生成一个Fragment，并显示出来
 * 2.设置标题
 */
public class CommonActivity extends BaseActivity implements ActivityCallback {

    private static final String TITLE_EXTRA = "title";
    /**
     * Public, unlike the other keys, so code outside this class can read the value that the gdId
     * overloads of start write.
     */
    public static final String GD_ID_EXTRA = "gdId";
    /**
     * Key for the fragment Class, stored as a Serializable extra and read back in onCreate.
     */
    private static final String CLASS_EXTRA = "clas";
    private static final String ID_EXTRA = "id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment class travels as a Serializable extra; every start method sets it, and a
        // missing one makes fragmentClass null and fails on fragmentClass.getName().
        Class fragmentClass = (Class) getIntent().getSerializableExtra(CLASS_EXTRA);
        // Null when the activity was started through an overload that takes no title.
        String title = getIntent().getStringExtra(TITLE_EXTRA);

        setTitleText(title
        );
        Fragment fragment = null;
        try {
            // Resolving the class by name yields the same Class already carried in the extra. Any
            // of the three exceptions is only printed, and fragment then stays null.
            fragment = (Fragment) Class.forName(fragmentClass.getName()).newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Only on first creation. After a recreation the fragment manager restores the fragment it
        // already holds, and adding again would put a second copy in the container.
        // commitAllowingStateLoss lets the transaction go ahead even if state has already been
        // saved.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss();
        }

        // 待收货订单界面重写导航栏返回点击事件
        if (!TextUtils.isEmpty(title)) {
            if ("待收货订单".equals(title)) {
                toolbar.setNavigationOnClickListener(new CommonBackClickListener(this));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    /**
     * Sets only the class extra, so onCreate sees a null title.
     */
    public static void start(Context context, Class clas) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(CLASS_EXTRA, clas);
        context.startActivity(intent);
    }

    public static void start(Context context, String title, Class clas) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(CLASS_EXTRA, clas);
        intent.putExtra(TITLE_EXTRA, title);
        context.startActivity(intent);
    }

    public static void start(Context context, Class clas, String gdId) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(CLASS_EXTRA, clas);
        intent.putExtra(GD_ID_EXTRA, gdId);
        context.startActivity(intent);
    }

    public static void start(Context context, String title, Class clas, String gdId) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(CLASS_EXTRA, clas);
        intent.putExtra(GD_ID_EXTRA, gdId);
        intent.putExtra(TITLE_EXTRA, title);
        context.startActivity(intent);
    }

    /**
     * Reuses the caller's intent so extras the caller already added travel along. setClass
     * retargets it at this activity, and the class and title entries overwrite any same-named
     * keys.
     */
    public static void start(Context context, String title, Class clas, Intent intent) {
        intent.setClass(context, CommonActivity.class);
        intent.putExtra(CLASS_EXTRA, clas);
        intent.putExtra(TITLE_EXTRA, title);
        context.startActivity(intent);
    }

    /**
     * The show_toolbar key is written as a literal here and in startForResult rather than through
     * a constant.
     */
    public static void start(Context context, Class clas, boolean showToolbar) {
        Intent intent = new Intent(context, CommonActivity.class);
        intent.putExtra(CLASS_EXTRA, clas);
        intent.putExtra("show_toolbar", showToolbar);
        context.startActivity(intent);
    }

    /**
     * The result comes back to the given activity's onActivityResult with requestCode, so the
     * caller must pick a code it can tell apart from its others.
     */
    public static void startForResult(Activity activity, Class clas, boolean showToolbar, int requestCode) {
        Intent intent = new Intent(activity, CommonActivity.class);
        intent.putExtra(CLASS_EXTRA, clas);
        intent.putExtra("show_toolbar", showToolbar);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCallback(Object o) {
    }

    /**
     * Built once at field initialisation from the share key; it is used only to look up the SSO
     * handler for results.
     */
    final UMSocialService socialService2 = UMServiceFactory.getUMSocialService(ShareHelper.UMENG_SHARE_KEY);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1000 with result 2000 keeps this screen open. Any other result, for example 0
        // (RESULT_CANCELED) after pressing back, finishes it.
        if (requestCode == 1000) {
            if (resultCode != 2000) {
                this.finish();
            }
        }
        // Every result, including request 1000, is also offered to the SSO handler. When no
        // handler is found for the request code it is null and nothing more happens.
        com.umeng.socialize.sso.UMSsoHandler ssoHandler = socialService2.getConfig().getSsoHandler(requestCode);
        if(ssoHandler!=null){
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            Log.d("", "#### ssoHandler.authorizeCallBack");
        }
    }


}
