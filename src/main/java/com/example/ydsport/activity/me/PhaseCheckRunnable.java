/*
 * Runs off the main thread. It fetches round 1 of phase_step 2 for the event item and clicks the
 * knockout tab if the first Data entry has any Schedules, otherwise the group tab. The click is
 * posted to the UI thread because views must be touched there.
 */
package com.example.ydsport.activity.me;

import android.view.View;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;

import org.json.JSONObject;

/**
 * 打开赛程时按项目当前阶段：淘汰赛第1轮已有对阵则打开淘汰赛页，否则小组赛页
 */
class PhaseCheckRunnable implements Runnable {
	final MeMyActionScoreActivity activity;

	PhaseCheckRunnable(MeMyActionScoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String str = ApiClient.fetchMatchData(activity, AppConfig.baseUrl + activity.apiPath + "m=11" + "&event_item_id="
				+ activity.eventItemId + "&phase_step=2" + "&round_num=1");
		boolean knockout = false;
		try {
			// A parse failure, an empty Data array or a missing key leaves knockout false, which
			// falls back to the group tab.
			knockout = new JSONObject(str).getJSONArray("Data").getJSONObject(0).getJSONArray("Schedules").length() > 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		final View tab = knockout ? activity.tabTwoLayout : activity.tabOneLayout;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				tab.performClick();
			}
		});
	}
}
