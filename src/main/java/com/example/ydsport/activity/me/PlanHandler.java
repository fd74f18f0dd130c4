/*
 * Main-thread handler for the grouping-plan screen. what 1 parses the plan, copies its formats
 * into groupFormats and redraws the screen. Any other what is the group-by-plan reply: RtCode 1
 * opens MeMatchGroupDrawAct with both ids, and any other code toasts Msg.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;
import com.example.ydsport.bean.MeChooseGroupingPlanDto;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 分组方案结果：1 方案，2 按方案分组
 */
class PlanHandler extends Handler {
	final MeMatchChooseGroupingPlanAct activity;

	PlanHandler(MeMatchChooseGroupingPlanAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
		String result = (String) msg.obj;
		if (msg.what == 1) {
			try {
				// If parsing fails, planDto and groupFormats keep their previous values and
				// refreshViews is skipped.
				activity.planDto = new MeChooseGroupingPlanDto(new JSONObject(result));
				activity.groupFormats = activity.planDto.getFormats();
				activity.refreshViews();
			} catch (Exception e) {
				e.printStackTrace();
			}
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
		}
		// Unlike the next-players flow, this screen is not finished and stays open behind the draw
		// screen.
		if (rtCode == 1) {
			// 分组已生成：进入抽签分组
			Intent intent = new Intent(activity, MeMatchGroupDrawAct.class);
			intent.putExtra("event_item_id", activity.eventItemId);
			intent.putExtra("game_evt_item_id", activity.gameEvtItemId);
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		}
	}
}
