/*
 * Handles draw-grouping replies after closing the loading dialog. Code 1 rebuilds groupDraws from
 * the Data array and hands it to the adapter. Code 2 reads RtCode and Msg and, on success, moves
 * to the grouping success screen. Other codes are ignored.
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
 * 抽签分组结果：1 分组，2 提交
 */
class GroupDrawHandler extends Handler {
	final MeMatchGroupDrawAct activity;

	GroupDrawHandler(MeMatchGroupDrawAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
		String result = (String) msg.obj;
		if (msg.what == 1) {
			activity.groupDraws = new ArrayList<MeChooseGroupDrawDto>();
			try {
				JSONArray array = new JSONObject(result).getJSONArray("Data");
				for (int i = 0; i < array.length(); i++) {
					activity.groupDraws.add(new MeChooseGroupDrawDto(array.getJSONObject(i)));
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT).show();
			}
			activity.adapter.setGroups(activity.groupDraws);
			activity.adapter.notifyDataSetChanged();
			return;
		}
		if (msg.what != 2) {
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
		if (rtCode == 1) {
			Intent intent = new Intent(activity, MeMatchGroupingSuccessAct.class);
			intent.putExtra("event_item_id", activity.eventItemId);
			activity.startActivity(intent);
			activity.finish();
		} else {
			Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		}
	}
}
