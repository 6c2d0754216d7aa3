/*
 * Collects feedback text and a contact from two inputs and posts them when the commit menu icon is
 * tapped. A text watcher is attached to the content input once the view exists. On submit, both
 * fields must be non-empty. buildParams then makes the form map, and a POST is sent whose
 * StatusMessage reply goes to FeedBackResponseListener.
 */
package com.veldania.zmall.ui.fragment.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.android.volley.Request;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.fragment.BaseFragment;
import com.veldania.zmall.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class FeedBackFragment extends BaseFragment{

	@InjectView(R.id.et_feedback_content) EditText mEtContent;
	@InjectView(R.id.et_feedback_phone) EditText mEtPhone;
	@InjectView(R.id.tv_write_num) TextView mTvNum;
	@Override
	protected int getContentViewResId() {
		return R.layout.fragment_feedback;
	}
	
	@Override
	protected int getMenuIco() {
		return R.drawable.commit_button_selector;
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mEtContent.addTextChangedListener(new FeedBackTextWatcher(this));
	}

	@Override
	protected void onMenuIcoClick(int ico) {
		String feedback = mEtContent.getText().toString();
		String contactWay = mEtPhone.getText().toString();
		// TextUtils.isEmpty is true only for null or zero length, so input made only of spaces
		// still passes.
		if (TextUtils.isEmpty(feedback) || TextUtils.isEmpty(contactWay)) {
			ToastUtil.show("联系方式和反馈内容不能为空");
			return;
		}
		//到这个地方的时候成功输入了评论,然后提交评论
		executeRequest(Request.Method.POST, ApiUrls.FEEDBACK_SUBMIT, StatusMessage.class, buildParams(feedback,
				contactWay), new FeedBackResponseListener(this), errorListener());
	}

	protected Map<String, String> buildParams(String feedback, String contactWay) {
		Map<String, String>  params = new HashMap<String, String>();
		// The keys content and contactWay are the form field names sent in the POST.
		params.put("content", feedback);
		params.put("contactWay", contactWay);
		return params;
	}


}
