/*
 * Menu action that opens CFSendPicActivity from the publish screen. It uses startActivity, so no
 * result comes back through onActivityResult.
 */
package com.example.ydsport.activity.cf;

import android.content.Intent;

import com.example.ydsport.bean.ActionCallback;

/**
 * 选图菜单“从相册获取”：打开相册列表
 */
class PickAlbumListener implements ActionCallback {
	final CFPublishedActivity activity;

	PickAlbumListener(CFPublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.startActivity(new Intent(activity, CFSendPicActivity.class));
	}
}
