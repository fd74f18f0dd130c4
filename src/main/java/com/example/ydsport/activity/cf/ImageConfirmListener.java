/*
 * Confirm button of the image grid.
 */
package com.example.ydsport.activity.cf;

import android.content.Intent;
import android.view.View;

/**
 * 完成：勾选的图片加入共用的选图状态，并通知聊天页发图
 */
class ImageConfirmListener implements View.OnClickListener {
	final CFImageGridActivity activity;

	ImageConfirmListener(CFImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		for (String path : activity.imageAdapter.selectedPaths) {
			// Paths are taken in selectedPaths order, but only if still in selectedMap and only
			// while the shared list holds fewer than 9; with 7 already chosen and 4 ticked, the
			// first 2 are added.
			if (activity.imageAdapter.selectedMap.containsKey(path)
					&& CFSharedState.selectedImagePaths.size() < 9) {
				CFSharedState.selectedImagePaths.add(path);
			}
		}
		activity.sendBroadcast(new Intent("com.nearbytalk.sendimage.im"));
		activity.finish();
	}
}
