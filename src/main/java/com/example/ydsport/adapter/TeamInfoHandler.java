/*
 * Handles a response string posted to the adapter's handler. A non-null response is parsed with
 * parseTeam, and the team fields are then read from the adapter's teamItem into a Bundle. That
 * Bundle starts ActionTeamActivity, after which the current dialog is closed. A null response does
 * nothing.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.example.ydsport.activity.call.ActionTeamActivity;
import com.example.ydsport.utils.DialogUtil;

class TeamInfoHandler extends Handler {
	final CallActionSignAdapter adapter;

	TeamInfoHandler(CallActionSignAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		String resposeData = (String) msg.obj;
		System.out.println("--------------response--------------" + resposeData);
		if (resposeData != null) {
			// The fields read below come from teamItem, so parseTeam must leave teamItem set
			// before the loop runs.
			this.adapter.parseTeam(resposeData);

			// Player names and ids are joined into comma-terminated strings: players "A" with id 1
			// and "B" with id 2 give "A,B," and "1,2,".
			String name = "";
			String useId = "";
			for (int i = 0; i < this.adapter.teamItem.getListPlayer().size(); i++) {
				name = name + this.adapter.teamItem.getListPlayer().get(i).getName() + ",";
				useId = useId + this.adapter.teamItem.getListPlayer().get(i).getId() + ",";
			}

			Intent intent = new Intent(this.adapter.context, ActionTeamActivity.class);
			Bundle bundle = new Bundle();
			// The displayed name joins MGName and MGEName with a hyphen.
			bundle.putString("name", this.adapter.teamItem.getMGName() + "-" + this.adapter.teamItem.getMGEName());

			// description is always the same fixed text; the team's own description goes under
			// "message".
			bundle.putString("description", "测试");
			bundle.putString("ID", this.adapter.teamItem.getMGEId() + "");
			bundle.putString("tname", this.adapter.teamItem.getPCName());
			bundle.putInt("tId", this.adapter.teamItem.getTeamId());
			bundle.putString("useName", name);
			bundle.putString("useId", useId);
			bundle.putString("message", this.adapter.teamItem.getDescription());
			bundle.putString("key", "key");
			bundle.putString("coach_name", this.adapter.teamItem.getCoach());
			bundle.putString("leader_name", this.adapter.teamItem.getLeader());
			bundle.putString("coach_phonenum", this.adapter.teamItem.getCoachPhoneNum());
			bundle.putString("leader_phonenum", this.adapter.teamItem.getLeaderPhoneNum());

			intent.putExtras(bundle);
			this.adapter.context.startActivity(intent);
			// The dialog is closed only after the activity has been started, and only on this
			// non-null path.
			DialogUtil.getDialog(this.adapter.context).cancel();

		}
	}
}
