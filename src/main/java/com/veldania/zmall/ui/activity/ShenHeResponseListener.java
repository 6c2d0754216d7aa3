/*
 * Stores the review result from the response on ShenHeResultActivity and then has it show its
 * details.
 */
package com.veldania.zmall.ui.activity;

import com.android.volley.Response;
import com.veldania.zmall.bean.ShenHeResult;

class ShenHeResponseListener implements Response.Listener<ShenHeResult> {
	 public void handleShenHeResult(ShenHeResult response){
	        // The body is assigned before showDetails is called, and it is what
	        // TelephoneClickListener later reads.
	        activity.shenHeResult = response.getBody();
            activity.showDetails();
	    }


	 final ShenHeResultActivity activity;

	 ShenHeResponseListener(ShenHeResultActivity activity) {
			this.activity = activity;
		}
	 
	@Override
	public void onResponse(ShenHeResult response) {
		handleShenHeResult(response);
	}

}
