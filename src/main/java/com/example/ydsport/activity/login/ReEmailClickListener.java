/*
 * Builds the email submission URL with m=25 from the activity's email field and hands it to
 * sendEmailRequest.
 */
package com.example.ydsport.activity.login;

import android.net.Uri;
import android.view.View;

import com.example.ydsport.utils.AppConfig;

/**
 * 邮箱提交 点击监听
 * 
 */
class ReEmailClickListener implements View.OnClickListener {

	final ReEmailActivity activity;


	ReEmailClickListener(ReEmailActivity reemailactivity) {
		activity = reemailactivity;
	}


	@Override
	public void onClick(View v) {
		StringBuilder builder = new StringBuilder(String.valueOf(AppConfig.baseUrl));
		String url = builder
				.append("/User/UserHandle.ashx?m=25&email=")
				.append(Uri.encode(activity.emailInput.getText().toString()
						.replaceAll(" ", ""))).toString();

		activity.sendEmailRequest(url);
	}
}
