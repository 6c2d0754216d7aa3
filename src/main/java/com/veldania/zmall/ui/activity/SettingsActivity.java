/*
 * Shows a settings screen. Two toggles reflect booleans stored in preferences under "isWifi" and
 * "isRecNews", three rows open feedback, an about page or a manual update check, and the app
 * version name is shown. onCreate reads the stored values before setupViews so that the toggles
 * start in their saved state.
 */
package com.veldania.zmall.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.InjectView;

import com.umeng.update.UmengUpdateAgent;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.fragment.setting.FeedBackFragment;
import com.veldania.zmall.util.PrefsUtil;
import com.veldania.zmall.util.AppInfoUtil;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    private boolean wifiOn;
    private boolean receiveNews;
    @InjectView(R.id.tog_wifi)
    ToggleButton mTbWifi;
    @InjectView(R.id.tog_receivenews)
    ToggleButton mTbReceiverNews;
    @InjectView(R.id.rl_setting_about)
    RelativeLayout mRlAbout;
    @InjectView(R.id.rl_setting_update)
    RelativeLayout mRlUpdate;
    @InjectView(R.id.rl_setting_feedback)
    RelativeLayout mRlFeedback;
    @InjectView(R.id.versionName)
    TextView versionName;
    /**
     * Created when the field is initialised and shared by both toggles; it receives this activity.
     */
    CompoundButton.OnCheckedChangeListener checkedListener = new SettingsToggleListener(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("设置");
        // Missing keys default to false.
        wifiOn = PrefsUtil.get(context, "isWifi", false);
        receiveNews = PrefsUtil.get(context, "isRecNews", false);
        setupViews();
        versionName.setText("版本号:v" + AppInfoUtil.getVersionName(context));
    }

    void setupViews() {
        // setChecked runs before the listeners are attached, so showing the stored state does not
        // fire checkedListener.
        if (wifiOn) {
            mTbWifi.setChecked(wifiOn);

        }
        if (receiveNews) {
            mTbReceiverNews.setChecked(receiveNews);
        }
        mRlFeedback.setOnClickListener(this);
        mRlAbout.setOnClickListener(this);
        mRlUpdate.setOnClickListener(this);

        mTbWifi.setOnCheckedChangeListener(checkedListener);
        mTbReceiverNews.setOnCheckedChangeListener(checkedListener);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other id are ignored.
        switch (v.getId()) {
            case R.id.rl_setting_feedback:
                CommonActivity.start(context, "意见反馈", FeedBackFragment.class);
                break;
            case R.id.rl_setting_about:
                WebViewActivity.start(context, ApiUrls.ABOUT_URL);
                break;
            case R.id.rl_setting_update:
                checkForUpdate();
                break;
            default:
                break;
        }

    }

    /**
     * Shows the progress wheel and turns off the update agent's automatic popup. The listener is
     * registered before forceUpdate so that SettingsUpdateListener gets the check result.
     */
    private void checkForUpdate() {
        mMProgressWheel.setVisibility(View.VISIBLE);
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new SettingsUpdateListener(this));
        UmengUpdateAgent.forceUpdate(this);

    }

}
