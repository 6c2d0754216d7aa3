/*
 * Handles the mall-info response on the welcome screen by swapping the landing image for the
 * server-provided start image, when one is given.
 */
package com.veldania.zmall.ui.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.veldania.zmall.bean.MallInfoList;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.util.KeyboardUtil;

class WelcomeLogoResponseListener implements Response.Listener<MallInfoList>
{
	final WelcomeActivity activity; 
	
	WelcomeLogoResponseListener(WelcomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
    public void onResponse(MallInfoList response) {
        showLandingImage(response);
    }

    public void showLandingImage(MallInfoList response){
        // The response wraps its payload in its own body.
        MallInfoList mallInfoList = response.getBody();
        // A null body or an empty android_start1 leaves the default image that setupView set.
        // Otherwise the URL is loaded into mIvLandingpage, with R.drawable.landingpage passed
        // along.
        if (mallInfoList != null) {
            if (!TextUtils.isEmpty(mallInfoList.getAndroid_start1())) {
                KeyboardUtil.loadImage(mallInfoList.getAndroid_start1(), activity.mIvLandingpage, R.drawable.landingpage);
            }
        }
    }

}
