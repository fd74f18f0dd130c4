/*
 * Calls the watcher's listener onSuccess each time any broadcast reaches this receiver. If no
 * listener is set, the broadcast is ignored.
 */
package com.example.ydsport.activity.nearby;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 系统对话框（Home键、最近任务）弹出时通知监听者
 */
class SystemDialogReceiver extends BroadcastReceiver {
	final SystemDialogWatcher watcher;

	SystemDialogReceiver(SystemDialogWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (watcher.listener != null) {
			watcher.listener.onSuccess();
		}
	}
}
