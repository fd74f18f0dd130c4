/*
 * Cancel finishes the grid without touching CFSharedState, so nothing ticked on this screen is
 * kept.
 */
package com.example.ydsport.activity.cf;

import android.view.View;

/**
 * 取消选图
 */
class ImageCloseListener implements View.OnClickListener {
	final CFImageGridActivity activity;

	ImageCloseListener(CFImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
