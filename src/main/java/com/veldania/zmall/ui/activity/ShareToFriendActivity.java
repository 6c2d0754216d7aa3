/*
 * Shows an invite screen with fixed text, a QR code of the share URL and a share button. onCreate
 * fills the texts, wires the button and then draws the QR code sized to the screen. The button
 * hands a title, a message, a link built from SHARE_BASE_URL plus ButtonCountdown parameters, and
 * the share URL to ShareHelper. onActivityResult passes sign-in results to the social service's
 * SSO handler for the request code.
 */
package com.veldania.zmall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.zxing.WriterException;
import com.google.zxing.encoding.EncodingHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.util.ButtonCountdown;
import com.veldania.zmall.util.ShareHelper;

public class ShareToFriendActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.img_share_code) ImageView imgShareCode;
    @InjectView(R.id.text_mallName) TextView textMallName;
    @InjectView(R.id.text_info) TextView textInfo;
    @InjectView(R.id.button_share_to_friend) Button buttonShareToFriend;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_to_friend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("推荐给好友");
        textMallName.setText("青禾商城");
        textInfo.setText("如果您喜欢我们的应用，请您把我们推荐给您的朋友，让更多人知道青禾商城，让青禾商城做的更好！");
        buttonShareToFriend.setOnClickListener(this);
        setupQrCode();
    }

    /**
     * The QR side is half the shorter screen side minus 20 dp. For example, 1080x1920 pixels at
     * density 3 give (1080 - 60) / 2 = 510 pixels.
     */
    private void setupQrCode() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int heightPixels = dm.heightPixels;
        int widthPixels = dm.widthPixels;
        widthPixels = widthPixels < heightPixels ? widthPixels : heightPixels;
        float density = dm.density;
        int qrWidth = (int) ((widthPixels - (20 * density)) * 1f / 2);
        Bitmap qrBitmap = createQrBitmap(ApiUrls.SHARE_URL, qrWidth);
        imgShareCode.setImageBitmap(qrBitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_share_to_friend:
                // The cast works because context refers to this activity.
                ShareHelper shareHelper = new ShareHelper((Activity) context);
                shareHelper.share("分享", "我推荐给你一款超赞的手机购物神器：青禾商城—超越经典的商城应用！", ApiUrls.SHARE_BASE_URL + "?" + ButtonCountdown.getParams(), ApiUrls.SHARE_URL);
                break;
            default:
                break;
        }

    }

    /**
     * Returns null when encoding throws a WriterException; the error is only printed.
     */
    public Bitmap createQrBitmap(String str, int qrWidth) {

        Bitmap bitmap = null;

        try {
            bitmap = EncodingHandler.createQRCode(str, qrWidth);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request codes that the social service has an SSO handler for are forwarded; other
        // results are not passed to the handler.
        UMSsoHandler ssoHandler = socialService.getConfig()
                .getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            Log.d("", "#### ssoHandler.authorizeCallBack");
        }
    }

}
