/*
 * Handles the reply to a repost request. Every reply re-enables submitting and shows the server's
 * message. Only RtCode "0" announces the new post by broadcast and closes the screen.
 */
package com.example.ydsport.activity.cf;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转发的回复：成功后通知朋友圈刷新并关闭，失败可再提交
 */
class RebroadcastHandler extends Handler {
	final CFMRebroadcastActivity activity;

	RebroadcastHandler(CFMRebroadcastActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// This is set before parsing, so submitting is allowed again after every reply, including
		// unparsable ones.
		activity.canSubmit = true;
		try {
			JSONObject json = new JSONObject((String) msg.obj);
			Toast.makeText(activity, json.optString("Msg"), Toast.LENGTH_SHORT).show();
			// getString also returns a numeric 0 as the text "0", so either JSON form matches.
			if ("0".equals(json.getString("RtCode"))) {
				activity.sendBroadcast(new Intent("com.ydsport.action.cf.send.friend.success"));
				activity.finish();
			}
		} catch (JSONException e) {
			Toast.makeText(activity, "转发失败", Toast.LENGTH_SHORT).show();
		}
	}
}
