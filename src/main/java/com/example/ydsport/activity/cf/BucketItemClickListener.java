/*
 * Opens CFImageGridActivity with the tapped album's image list and closes the album list, which
 * ImageBackListener later starts again.
 */
package com.example.ydsport.activity.cf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * 点一个相册，打开其中的图片供勾选
 */
class BucketItemClickListener implements AdapterView.OnItemClickListener {
	final CFSendPicActivity activity;

	BucketItemClickListener(CFSendPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, CFImageGridActivity.class);
		// The list travels as a Serializable extra, so its runtime type must be serializable or
		// this cast fails.
		intent.putExtra("imagelist", (Serializable) activity.imageItems.get(position).images);
		activity.startActivity(intent);
		activity.finish();
	}
}
