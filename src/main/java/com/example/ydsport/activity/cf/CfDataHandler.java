/*
 * Parses the reply string in msg.obj as a JSON object and branches on RtCode: only the string "0"
 * triggers CFMainActivity.refresh, while other codes show the server's Msg text.
 */
package com.example.ydsport.activity.cf;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论、删除的回复：成功后重新取列表
 */
class CfDataHandler extends Handler {
	final CFMainActivity activity;

	CfDataHandler(CFMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			JSONObject json = new JSONObject((String) msg.obj);
			if ("0".equals(json.getString("RtCode"))) {
				activity.refresh();
			} else {
				Toast.makeText(activity, json.optString("Msg"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			// Reached when the reply is not a JSON object or lacks RtCode, so a malformed reply
			// and a failed request show the same message.
			Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
		}
	}
}
