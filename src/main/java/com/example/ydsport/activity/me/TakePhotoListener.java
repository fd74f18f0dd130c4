/*
 * Image-menu callback that runs ActivityUtil.openCamera with the activity it was built with; it is
 * the camera counterpart of PickPhotoListener.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;

import com.example.ydsport.bean.ActionCallback;
import com.example.ydsport.utils.ActivityUtil;

/**
 * 图片菜单：照相
 */
class TakePhotoListener implements ActionCallback {
	final Activity activity;

	TakePhotoListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		ActivityUtil.openCamera(activity);
	}
}
