/*
 * Action behind the cover-change menu item: it starts the system gallery picker with request code
 * 200, which CFMainActivity.onActivityResult turns into a cover upload.
 */
package com.example.ydsport.activity.cf;

import android.content.Intent;
import android.provider.MediaStore;

import com.example.ydsport.bean.ActionCallback;

/**
 * 更换封面：从相册选一张图
 */
class CoverPickCallback implements ActionCallback {
	final CFMainActivity activity;

	CoverPickCallback(CFMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 200);
	}
}
