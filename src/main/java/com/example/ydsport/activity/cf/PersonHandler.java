/*
 * Parses the reply in msg.obj as a JSON array, rebuilds activity.msgList with one CfLstMsgDto per
 * element in array order, and then refreshes msgAdapter.
 */
package com.example.ydsport.activity.cf;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.bean.CfLstMsgDto;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 某人动态的回复：按天的数组
 */
class PersonHandler extends Handler {
	final CFPersonAllActivity activity;

	PersonHandler(CFPersonAllActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			JSONArray array = new JSONArray((String) msg.obj);
			// The list is cleared only after the array has parsed, so a reply that is not a JSON
			// array leaves the old list on screen.
			activity.msgList.clear();
			for (int i = 0; i < array.length(); i++) {
				activity.msgList.add(new CfLstMsgDto(array.getJSONObject(i)));
			}
			activity.msgAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			Toast.makeText(activity, "获取失败", Toast.LENGTH_SHORT).show();
		}
	}
}
