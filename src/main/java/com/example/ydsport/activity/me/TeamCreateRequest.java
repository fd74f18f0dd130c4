/*
 * Sends the team-creation request (m=1) on the calling thread and posts the raw response to the
 * activity's handler as message 2.
 */
package com.example.ydsport.activity.me;

import com.example.ydsport.utils.ApiClient;
import java.net.URLEncoder;

/**
 * 创建代表队
 */
class TeamCreateRequest implements Runnable {
	final MeMyTeamCreateAct activity;

	TeamCreateRequest(MeMyTeamCreateAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The name is trimmed and then URL-encoded, so "  Red Team " becomes "Red+Team". logoPath
		// must be non-null, because encoding null throws.
		String url = activity.teamUrl + "m=1&team_name=" + URLEncoder.encode(activity.teamNameEdit.getText().toString().trim())
				+ "&logo_url=" + URLEncoder.encode(activity.logoPath);
		activity.handler.sendMessage(activity.handler.obtainMessage(2, ApiClient.sendPublicRequest(activity, url)));
	}
}
