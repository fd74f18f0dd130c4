/*
 * Wraps a CFMainActivity as an ActionCallback, so that onAction refreshes that activity through
 * ActivityUtil.refresh.
 */
package com.example.ydsport.activity.cf;

import com.example.ydsport.bean.ActionCallback;
import com.example.ydsport.utils.ActivityUtil;

/**
 * CFMainActivity 使用的回调
 */
class ActivityRefreshCallback implements ActionCallback {
	final CFMainActivity activity;

	ActivityRefreshCallback(CFMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		ActivityUtil.refresh(activity);
	}
}
