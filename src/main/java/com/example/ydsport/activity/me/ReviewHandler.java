/*
 * Main-thread handler that replaces the review screen's athletes with the Data array from the
 * reply and refreshes the adapter.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;
import com.example.ydsport.bean.MeApplyAthletesDto;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 报名列表结果
 */
class ReviewHandler extends Handler {
	final MeMatchReviewAthletesAct activity;

	ReviewHandler(MeMatchReviewAthletesAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
		// Cleared before parsing, so a failed or empty reply leaves an empty list, while a failure
		// midway keeps the entries parsed before it.
		activity.athletes.clear();
		try {
			JSONArray array = new JSONObject((String) msg.obj).getJSONArray("Data");
			for (int i = 0; i < array.length(); i++) {
				activity.athletes.add(new MeApplyAthletesDto(array.getJSONObject(i)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.adapter.setAthletes(activity.athletes);
		activity.adapter.notifyDataSetChanged();
	}
}
