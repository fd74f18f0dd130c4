/*
 * Main-thread handler that closes the loading dialog and the pull-to-refresh header, then replaces
 * actionDataList with the parsed reply.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.utils.StringUtils;

/**
 * 用报名列表替换界面上的列表
 */
class SignListHandler extends Handler {
	final MeMySignActivity activity;

	SignListHandler(MeMySignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
		activity.listView.onRefreshComplete();
		String result = (String) msg.obj;
		// An empty reply keeps the old list instead of clearing it, while the dialog and the
		// refresh header are still closed.
		if (StringUtils.isNotEmpty(result)) {
			activity.actionDataList.clear();
			activity.actionDataList.addAll(activity.parseActionData(result));
			activity.adapter.notifyDataSetChanged();
		}
	}
}
