/*
 * Routes CFMainActivity's broadcasts by action string; msgId is set here so that onActivityResult
 * can read it when the comment window returns.
 */
package com.example.ydsport.activity.cf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 朋友圈首页的广播：列表有变化时刷新显示，评论时打开输入框，本机动态的发送进度到达时重取列表
 */
class CfMainReceiver extends BroadcastReceiver {
	final CFMainActivity activity;

	CfMainReceiver(CFMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("com.example.ydsport.activity.cf.CFMainActivity.window")) {
			activity.msgId = intent.getStringExtra("ID");
			Intent window = new Intent(activity, CFWindowActivity.class);
			window.putExtra("isMain", true);
			// Request code 100 is the one onActivityResult matches to post the comment text.
			activity.startActivityForResult(window, 100);
		} else if (action.equals("com.example.ydsport.activity.cf.CFMainActivity")
				&& intent.getBooleanExtra("isMain", true)) {
			// Reached when isMain is true or absent, since it defaults to true; a broadcast with
			// isMain false skips this branch and ends in the refresh below.
			activity.listAdapter.notifyDataSetChanged();
		} else if (action.equals("prove")) {
			activity.listAdapter.notifyDataSetChanged();
		} else {
			// 本机动态删除、发送中、发送成功或失败
			activity.refresh();
		}
	}
}
