/*
 * Sends user feedback. submit trims the text, refuses empty input, builds the request URL with the
 * text URL-encoded and runs FeedBackRequest on a background thread. The back row and the submit
 * button share FeedBackClickListener, told apart by its boolean flag.
 */
package com.example.ydsport.activity.me;

import java.net.URLEncoder;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;

/**
 * 意见反馈
 */
public class MyFeedBackAct extends YDBaseActivity {
	Context context;
	EditText contentEdit;
	String requestUrl;
	Handler handler = new FeedBackHandler(this);

	/**
	 * 提交反馈：空内容不提交
	 */
	final void submit() {
		String content = contentEdit.getText().toString().trim();
		// Text made only of whitespace trims to empty and just shows a prompt.
		if (content.length() == 0) {
			FeedBackHandler.toast(context, "请输入反馈内容");
			return;
		}
		// Encoding keeps characters such as & or spaces from breaking the query; for example, "a
		// b" becomes a+b.
		requestUrl = AppConfig.userHandleUrl + "m=14&content=" + URLEncoder.encode(content);
		new Thread(new FeedBackRequest(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_feedback);
		Application_ttd.getInstance().addActivity(this);
		context = this;
		contentEdit = (EditText) findViewById(R.id.et_feedback);
		findViewById(R.id.commonListBak).setOnClickListener(new FeedBackClickListener(this, false));
		findViewById(R.id.bt_submit).setOnClickListener(new FeedBackClickListener(this, true));
	}
}
