/*
 * Runnable that sends a new player's trimmed name and ID card number, both URL-encoded, to the
 * team endpoint with m=4. It posts the raw reply to the screen's handler as message code 1.
 */
package com.example.ydsport.activity.me;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;
import java.net.URLEncoder;

/**
 * 新队员（姓名、身份证号）加入代表队
 */
class AddMemberRequest implements Runnable {
	final MeMyTeamAddMemberAct activity;

	AddMemberRequest(MeMyTeamAddMemberAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String url = AppConfig.baseUrl + "/Match/Team.ashx?m=4&team_id=" + activity.teamId + "&name="
				+ URLEncoder.encode(activity.nameEdit.getText().toString().trim()) + "&card_num="
				+ URLEncoder.encode(activity.idCardEdit.getText().toString().trim());
		activity.handler.sendMessage(activity.handler.obtainMessage(1, ApiClient.sendPublicRequest(activity, url)));
	}
}
