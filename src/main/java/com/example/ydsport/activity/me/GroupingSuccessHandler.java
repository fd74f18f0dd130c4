/*
 * Closes the loading dialog and shows the reply's match name and event item name, separated by a
 * space, in one toast. A reply that cannot be parsed is only logged.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;
import org.json.JSONObject;

/**
 * 比赛项目信息
 */
class GroupingSuccessHandler extends Handler {
	final MeMatchGroupingSuccessAct activity;

	GroupingSuccessHandler(MeMatchGroupingSuccessAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
		try {
			JSONObject obj = new JSONObject((String) msg.obj);
			Toast.makeText(activity, obj.optString("MatchName") + " " + obj.optString("EventItemName"), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
