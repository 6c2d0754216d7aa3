/*
 * Keeps the image viewer's page counter in step with the pager, showing the position plus one.
 */
package com.veldania.zmall.ui.activity;

import android.support.v4.view.ViewPager;

class ImagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	
	final ImageViewActivity activity;
	
	ImagePageChangeListener(ImageViewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		super.onPageSelected(position);
		// Position 0 shows "1" and position 4 shows "5".
		activity.mPosition.setText(String.valueOf(position + 1));
	}

}
