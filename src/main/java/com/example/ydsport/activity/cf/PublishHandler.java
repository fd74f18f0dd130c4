/*
 * Turns two kinds of message into UI updates on the publish screen: a publish reply that is parsed
 * as JSON, and a signal to redraw the image grid.
 */
package com.example.ydsport.activity.cf;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布页的结果处理：what 2 为发布请求的回复，what 3 为缩略图解码完成一张。
 */
class PublishHandler extends Handler {
	final CFPublishedActivity activity;

	PublishHandler(CFPublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			// The dialog is dismissed before parsing, so it closes on success, on a server error
			// and on an unparsable reply alike.
			activity.loadingDialog.dismiss();
			try {
				JSONObject json = new JSONObject((String) msg.obj);
				// RtCode 0 counts as success; any other code shows the server's Msg text, or an
				// empty toast when Msg is missing.
				if (json.getInt("RtCode") == 0) {
					Toast.makeText(activity, "发布成功", Toast.LENGTH_SHORT).show();
					// 朋友圈首页收到后刷新列表
					activity.sendBroadcast(new Intent("com.ydsport.action.cf.send.friend.success"));
					activity.finishAndClear();
				} else {
					Toast.makeText(activity, json.optString("Msg"), Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				Toast.makeText(activity, "发布失败", Toast.LENGTH_SHORT).show();
			}
			break;
		case 3:
			// Nothing in the message is used here; it only makes imageAdapter redraw from its
			// current data.
			activity.imageAdapter.notifyDataSetChanged();
			break;
		}
	}
}
