/*
 * Back from the image grid: restarts CFSendPicActivity, which BucketItemClickListener finished
 * when the grid opened, then closes the grid.
 */
package com.example.ydsport.activity.cf;

import android.content.Intent;
import android.view.View;

/**
 * 返回相册列表
 */
class ImageBackListener implements View.OnClickListener {
	final CFImageGridActivity activity;

	ImageBackListener(CFImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, CFSendPicActivity.class));
		activity.finish();
	}
}
