/*
 * Opens CFPersonAllActivity for the author of the feed entry at position, passing the user id,
 * name and picture URL as "id", "name" and "head".
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.ydsport.activity.cf.CFPersonAllActivity;

/**
 * 主信息用户点击监听器
 */
class MainUserClickListener implements View.OnClickListener {

	final FriendCircleAdapter adapter;
	private final int position;

	MainUserClickListener(FriendCircleAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Fields are read from adapter.dataList at click time, so position must still index the
		// same entry then.
		Intent intent = new Intent(adapter.context, CFPersonAllActivity.class);
		Bundle bundle = new Bundle();
		// The user id here goes straight into putInt; unlike the comment and praise listeners, no
		// string parsing is done.
		bundle.putInt("id", adapter.dataList.get(position).getCfUserDto()
				.getUserId());
		bundle.putString("name", adapter.dataList.get(position).getCfUserDto()
				.getName());
		bundle.putString("head", adapter.dataList.get(position).getCfUserDto()
				.getPicurl());
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}
}
