/*
 * Main-thread handler for the promoted-players screen's two requests. what 1 carries the group
 * list JSON: it rebuilds groups, clears the selection, calls collectPromoted, and refreshes the
 * adapter and the count hint. Any other what is treated as the submit reply. RtCode 1 broadcasts
 * the finish action and closes the screen; otherwise Msg is toasted.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;
import com.example.ydsport.bean.MeChooseGroupDrawDto;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 晋级选手结果：1 各组，2 提交
 */
class NextPlayersHandler extends Handler {
	final MeMatchChooseNextPlayersAct activity;

	NextPlayersHandler(MeMatchChooseNextPlayersAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Dismissed first, so the dialog closes whether or not the parsing below succeeds.
		if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
		String result = (String) msg.obj;
		if (msg.what == 1) {
			// A new list rather than a clear, so groups parsed before a failure midway are kept
			// and the adapter receives this new instance.
			activity.groups = new ArrayList<MeChooseGroupDrawDto>();
			try {
				JSONArray array = new JSONObject(result).getJSONArray("Data");
				for (int i = 0; i < array.length(); i++) {
					activity.groups.add(new MeChooseGroupDrawDto(array.getJSONObject(i)));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Cleared before collectPromoted runs, so selections from the previous load do not
			// carry over.
			activity.selectedCombines.clear();
			activity.collectPromoted();
			activity.adapter.setGroups(activity.groups);
			activity.adapter.notifyDataSetChanged();
			activity.hintText.setText("已选" + activity.selectedCombines.size() + "人晋级");
			return;
		}
		// If the reply cannot be parsed, rtCode stays 0 and an empty message is toasted.
		int rtCode = 0;
		String message = "";
		try {
			JSONObject obj = new JSONObject(result);
			rtCode = obj.optInt("RtCode");
			message = obj.optString("Msg");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (rtCode == 1) {
			// 晋级选手已提交：赛程切到淘汰赛
			activity.sendBroadcast(new Intent("ACTION_FINISH_CHOOSE_NEXT_PLAYERS_ACT"));
			activity.finish();
		} else {
			Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		}
	}
}
