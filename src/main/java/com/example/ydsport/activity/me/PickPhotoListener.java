/*
 * Image-menu callback that runs ActivityUtil.openAlbum with the activity it was built with; it
 * accepts any Activity.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;

import com.example.ydsport.bean.ActionCallback;
import com.example.ydsport.utils.ActivityUtil;

/**
 * 图片菜单：从相册获取
 */
class PickPhotoListener implements ActionCallback {
	final Activity activity;

	PickPhotoListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		ActivityUtil.openAlbum(activity);
	}
}
