/*
 * Turns the team-list response into MyTeamListDto rows on the activity's list and then refreshes
 * its adapter.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;
import com.example.ydsport.bean.MyTeamListDto;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的代表队列表
 */
class TeamListHandler extends Handler {
	final MeMyTeamListAct activity;

	TeamListHandler(MeMyTeamListAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
		// The list is cleared first, so a failed or empty response shows an empty list. A parse
		// error partway through keeps the rows read before it, and a missing "Content" array gives
		// no rows.
		activity.teamList.clear();
		try {
			JSONArray array = new JSONObject((String) msg.obj).optJSONArray("Content");
			for (int i = 0; array != null && i < array.length(); i++) {
				activity.teamList.add(new MyTeamListDto(array.getJSONObject(i)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.adapter.setData(activity.teamList);
		activity.adapter.notifyDataSetChanged();
	}
}
