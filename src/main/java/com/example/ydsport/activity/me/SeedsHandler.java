/*
 * Main-thread handler for the seed screen. what 1 rebuilds athletes from Data, refreshes the
 * adapter and updates the seed count. Other codes carry an RtCode/Msg reply. A successful save
 * (what 2) opens MeMatchChooseGroupingPlanAct with both ids, and any other reply that has a
 * non-empty message is toasted.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;
import com.example.ydsport.bean.MeApplyAthletesDto;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 种子页结果：1 报名列表，2 保存种子，3 分组
 */
class SeedsHandler extends Handler {
	final MeMatchSetSeedsAct activity;

	SeedsHandler(MeMatchSetSeedsAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
		String result = (String) msg.obj;
		if (msg.what == 1) {
			activity.athletes.clear();
			try {
				JSONArray array = new JSONObject(result).getJSONArray("Data");
				for (int i = 0; i < array.length(); i++) {
					activity.athletes.add(new MeApplyAthletesDto(array.getJSONObject(i)));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			activity.adapter.setAthletes(activity.athletes);
			activity.adapter.notifyDataSetChanged();
			activity.updateSeedCount();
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
			// Only a parse failure sets this fallback, so an unreadable reply still produces a
			// toast.
			message = "网络异常，请重试";
		}
		// A successful reply to what 3 does not navigate; it only toasts its Msg if there is one.
		if (msg.what == 2 && rtCode == 1) {
			// 种子已保存：选择分组方案
			Intent intent = new Intent(activity, MeMatchChooseGroupingPlanAct.class);
			intent.putExtra("event_item_id", activity.eventItemId);
			intent.putExtra("game_evt_item_id", activity.gameEvtItemId);
			activity.startActivity(intent);
		} else if (message.length() > 0) {
			Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		}
	}
}
