/*
 * Shows feedback results as short toasts on the screen's context. Only code 2001 also closes the
 * screen, and codes other than the three listed are ignored.
 */
package com.example.ydsport.activity.me;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 意见反馈结果：2001 成功并关闭，2002 显示服务器信息，2003 网络错误
 */
class FeedBackHandler extends Handler {
	final MyFeedBackAct activity;

	FeedBackHandler(MyFeedBackAct activity) {
		this.activity = activity;
	}

	static void toast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2001:
			// For codes 2001 and 2002, msg.obj must be a String.
			toast(activity.context, (String) msg.obj);
			activity.finish();
			break;
		case 2002:
			toast(activity.context, (String) msg.obj);
			break;
		case 2003:
			toast(activity.context, "网络错误");
			break;
		}
	}
}
