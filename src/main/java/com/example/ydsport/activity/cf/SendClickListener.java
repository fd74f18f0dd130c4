/*
 * The path is chosen on every click from the launching intent's action, so a given screen instance
 * always takes the same path.
 */
package com.example.ydsport.activity.cf;

import android.content.Intent;
import android.view.View;

/**
 * 发送：从别的应用分享进来的内容直接提交，其余交给后台服务先传图再发布
 */
class SendClickListener implements View.OnClickListener {
	final CFPublishedActivity activity;

	SendClickListener(CFPublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (Intent.ACTION_SEND.equals(activity.getIntent().getAction())) {
			activity.uploadImages();
		} else {
			activity.sendFeed();
		}
	}
}
