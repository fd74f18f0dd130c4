/*
 * Opens CFPhotoActivity for a tapped grid photo. It passes the whole URL array plus the tapped
 * index as "ID", so the viewer can start at that photo, with the bottom bar hidden and saving
 * shown.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.cf.CFPhotoActivity;

class PhotoClickListener implements View.OnClickListener {

	final PhotoGridAdapter adapter;
	private final int position;

	PhotoClickListener(PhotoGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(adapter.context, CFPhotoActivity.class);
		intent.putExtra("picUrl", adapter.urls);
		// 放大后图片后面赞扬评论分享是否展示标识
		intent.putExtra("isShowBottomFlag", false);
		// 放大后图片后面保存是否展示标识
		intent.putExtra("isShowBottomSaveFlag", true);
		intent.putExtra("ID", position);
		adapter.context.startActivity(intent);
	}
}
