/*
 * Ignores mall-info request failures, so the welcome screen keeps its default landing image and no
 * message is shown.
 */
package com.veldania.zmall.ui.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WelcomeErrorListener implements Response.ErrorListener
{
	final WelcomeActivity activity; 
	
	WelcomeErrorListener(WelcomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
    public void onErrorResponse(VolleyError error) {
       
    }

}
