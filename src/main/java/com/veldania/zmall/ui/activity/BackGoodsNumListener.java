/*
 * Keeps the refund quantity on BackGoodsServiceActivity in step with the add/subtract control, and
 * caps it at the ordered count. For example, with goodsNum 3, a change to 4 stores 4 and then
 * resets the control to 3.
 */
package com.veldania.zmall.ui.activity;

import android.view.View;

import com.veldania.zmall.ui.view.AddAndSubView;

class BackGoodsNumListener implements AddAndSubView.OnNumChangeListener {
	

	final BackGoodsServiceActivity activity;
	
	BackGoodsNumListener(BackGoodsServiceActivity activity)
	{
		this.activity = activity;
	}
		@Override
        public void onNumChanged(View view, int num) {
			activity.selectedNum = num;
			
			if(activity.selectedNum > activity.goodsNum){
				activity.addAndSubView.setNum(activity.goodsNum);
			}
			
        }
		
}
