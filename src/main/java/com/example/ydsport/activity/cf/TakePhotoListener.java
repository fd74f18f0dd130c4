/*
 * Picture-menu action that calls activity.openCamera on the publish screen.
 */
package com.example.ydsport.activity.cf;

import com.example.ydsport.bean.ActionCallback;

/**
 * 选图菜单“照相”
 */
class TakePhotoListener implements ActionCallback {
	final CFPublishedActivity activity;

	TakePhotoListener(CFPublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.openCamera();
	}
}
