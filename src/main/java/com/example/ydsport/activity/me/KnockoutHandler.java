/*
 * Handles knockout replies after closing the loading dialog. Code 1 flattens every group's
 * Schedules array into one schedule list for the adapter. Any other code is treated as a submit
 * result, which is toasted; on RtCode 1 it also broadcasts action app and closes the screen.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;
import com.example.ydsport.bean.MeMatchScheduleDto;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 淘汰赛对阵结果：1 对阵，2 提交
 */
class KnockoutHandler extends Handler {
	final MeMatchKnockoutChangePlayersAct activity;

	KnockoutHandler(MeMatchKnockoutChangePlayersAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
		String result = (String) msg.obj;
		if (msg.what == 1) {
			// Schedules keep their group order: two groups with 2 and 3 matches give 5 entries,
			// with the first group's two first.
			activity.schedules = new ArrayList<MeMatchScheduleDto>();
			try {
				JSONArray groups = new JSONObject(result).getJSONArray("Data");
				for (int i = 0; i < groups.length(); i++) {
					JSONArray array = groups.getJSONObject(i).getJSONArray("Schedules");
					for (int j = 0; j < array.length(); j++) {
						activity.schedules.add(new MeMatchScheduleDto(array.getJSONObject(j)));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT).show();
				// On a parse error the adapter is not updated, so it keeps its previous schedules.
				return;
			}
			activity.adapter.setSchedules(activity.schedules);
			activity.adapter.notifyDataSetChanged();
			return;
		}
		int rtCode = 0;
		String message = "";
		try {
			JSONObject obj = new JSONObject(result);
			rtCode = obj.optInt("RtCode");
			message = obj.optString("Msg");
		} catch (Exception e) {
			e.printStackTrace();
			rtCode = 0;
			message = "提交失败";
		}
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		if (rtCode == 1) {
			activity.sendBroadcast(new Intent("app"));
			activity.finish();
		}
	}
}
