/*
 * Shows the nine-picture limit toast on the main thread; any other what value is ignored.
 */
package com.example.ydsport.activity.cf;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * what 0：已达9张上限
 */
class ImageGridHandler extends Handler {
	final CFImageGridActivity activity;

	ImageGridHandler(CFImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			Toast.makeText(activity, "最多选择9张图片", Toast.LENGTH_SHORT).show();
		}
	}
}
