/*
 * Opens CFPowerActivity for a result under request code 100, so the publish screen's
 * onActivityResult must look for that code to read the chosen visibility.
 */
package com.example.ydsport.activity.cf;

import android.content.Intent;
import android.view.View;

/**
 * 谁可以看：选择结果以结果码 100/101/102 返回
 */
class PowerClickListener implements View.OnClickListener {
	final CFPublishedActivity activity;

	PowerClickListener(CFPublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, CFPowerActivity.class), 100);
	}
}
