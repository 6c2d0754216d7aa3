/*
 * Shows the static fragment_safetyaccount layout and adds no behaviour of its own.
 */
package com.veldania.zmall.ui.fragment.setting;

import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.fragment.BaseFragment;

public class SafetyAccountFragment extends BaseFragment {

	@Override
	protected int getContentViewResId() {
	
		return R.layout.fragment_safetyaccount;
	}

}
