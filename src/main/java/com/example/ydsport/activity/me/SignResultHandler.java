/*
 * Main-thread handler for the sign-in submit reply. It toasts Msg from the reply and, on RtCode 1,
 * sends message 0 to dataHandler to refresh the list. A reply that fails to parse toasts a network
 * error instead.
 */
package com.example.ydsport.activity.me;

import org.json.JSONException;
import org.json.JSONObject;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 签到结果：显示 Msg；成功（RtCode 1）后交给 dataHandler 刷新列表
 */
class SignResultHandler extends Handler {
	final MeMySignActivity activity;

	SignResultHandler(MeMySignActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			JSONObject json = new JSONObject((String) msg.obj);
			Toast.makeText(activity, json.optString("Msg"), Toast.LENGTH_SHORT).show();
			if (json.optInt("RtCode") == 1) {
				activity.dataHandler.sendEmptyMessage(0);
			}
		} catch (Exception e) {
			Toast.makeText(activity, "网络错误", Toast.LENGTH_SHORT).show();
		}
	}
}
