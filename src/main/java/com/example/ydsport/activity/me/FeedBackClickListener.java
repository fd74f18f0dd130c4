/*
 * One listener class serves two buttons. When constructed with submit true it calls submit on the
 * feedback screen; otherwise it closes the screen.
 */
package com.example.ydsport.activity.me;

import android.view.View;

/**
 * 意见反馈的返回与提交按钮
 */
class FeedBackClickListener implements View.OnClickListener {
	final MyFeedBackAct activity;
	private final boolean submit;

	FeedBackClickListener(MyFeedBackAct activity, boolean submit) {
		this.activity = activity;
		this.submit = submit;
	}

	@Override
	public void onClick(View v) {
		if (submit) {
			activity.submit();
		} else {
			activity.finish();
		}
	}
}
