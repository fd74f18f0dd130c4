/*
 * Opens CfWebViewActivity with the feed entry at position sent as the "cfMainDto" extra.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.cf.CfWebViewActivity;

import java.io.Serializable;

/**
 * 打开 WebView 点击事件处理
 */
class OpenWebViewListener implements View.OnClickListener {

	final FriendCircleAdapter adapter;
	private final int position;

	OpenWebViewListener(FriendCircleAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// 跳转到 CfWebViewActivity
		Intent intent = new Intent(adapter.context, CfWebViewActivity.class);

		// The receiving activity reads the key "cfMainDto", and the cast requires the entry to
		// implement Serializable.
		intent.putExtra("cfMainDto", (Serializable) adapter.dataList.get(position));
		adapter.context.startActivity(intent);
	}
}
