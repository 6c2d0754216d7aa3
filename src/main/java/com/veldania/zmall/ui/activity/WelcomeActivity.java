/*
 * Full-screen welcome screen. It optionally shows a timed splash ad, shows a default landing
 * image, and asks the server for mall info whose response can replace that image. The landing
 * image animates, and a tap on it opens MainActivity and closes this screen. The ad callbacks are
 * empty, so the ad does not drive navigation. The network response and error listeners reach back
 * into mIvLandingpage.
 */
package com.veldania.zmall.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.InjectView;

import com.veldania.juli.advert.SplashAd;
import com.veldania.juli.factory.AdvertFactory;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.MallInfoList;
import com.veldania.zmall.mygj.R;

/**
 * @类名 WelcomeActivity
 * @功能描述 这是欢迎界面
 */
public class WelcomeActivity extends BaseActivity implements View.OnClickListener, SplashAd.SplashListener {

	private Animation animation;
	
	/**
	 * Created only when the appId string resource is non-empty; otherwise it stays null.
	 */
	private SplashAd splashAd;


    
    @InjectView(R.id.iv_landingpage)
    ImageView mIvLandingpage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature has to come before any content view is set, so both window changes
        // run before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        getSwipeBackLayout().setEnableGesture(false);
        if(!TextUtils.isEmpty(getString(R.string.appId))){
	        splashAd = AdvertFactory.getInstance().getSplashAd(this);
	        splashAd.setSplashListener(this);
	        // The ad is shown for 5 * 1000 = 5000 ms.
	        splashAd.setShowTimes(5 * 1000).show();
        }
        setupView();
    }

	@Override
    protected int getLayoutId() {
        return R.layout.welcome;
    }

	/**
	 * loadAnimation must run first, because it creates the animation object used here and in
	 * bindAnimationListener.
	 */
	private void startLandingAnimation() {
		loadAnimation();
		mIvLandingpage.startAnimation(animation);
		mIvLandingpage.setOnClickListener(this);
	}

	private void loadAnimation() {
		animation = AnimationUtils.loadAnimation(context,
				R.anim.wecome_animi);
	}

	private void bindAnimationListener() {
		animation.setAnimationListener(new LandingAnimationListener(this));
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_landingpage:
                // No tab index is passed, unlike the tab 4 used by other screens.
                MainActivity.start(context);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
                break;
        }
    }

    private void loadMallInfo() {
        // The URL has no placeholders, so formatting returns it unchanged.
        String url = String.format(ApiUrls.MALL_INFO_URL);
        requestGet(url, MallInfoList.class, new WelcomeLogoResponseListener(WelcomeActivity.this), new WelcomeErrorListener(WelcomeActivity.this));
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

	@Override
    public void onFailedToReceivedAd(SplashAd ad, String message) {
	    
	    
    }

	@Override
    public void onFinishAd(SplashAd ad) {
	    
	    
    }

	@Override
    public void onReceivedAd(SplashAd ad) {
	    
	    
    }

	/**
	 * The default image is set before the request, so something is still shown if the request
	 * fails or returns no image. The listener is bound last because it needs the animation that
	 * startLandingAnimation creates.
	 */
	public void setupView() {
        mIvLandingpage.setImageResource(R.drawable.landingpage);
        loadMallInfo();
		startLandingAnimation();
		bindAnimationListener();
    }
}
