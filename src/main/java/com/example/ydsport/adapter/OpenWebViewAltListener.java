/*
 * Opens CfWebViewActivity for the feed entry at position, passing that entry as the Serializable
 * extra "cfMainDto".
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.cf.CfWebViewActivity;

import java.io.Serializable;

/**
 * 打开 WebView 点击事件处理
 */
class OpenWebViewAltListener implements View.OnClickListener {

	final FriendCircleAdapter adapter;
	private final int position;

	OpenWebViewAltListener(FriendCircleAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, CfWebViewActivity.class);
		// The entry is looked up at click time, and the cast throws ClassCastException if the dto
		// is not Serializable.
		intent.putExtra("cfMainDto", (Serializable) adapter.dataList.get(position));
		adapter.context.startActivity(intent);
	}
}
