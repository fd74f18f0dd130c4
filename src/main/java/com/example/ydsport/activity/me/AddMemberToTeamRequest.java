/*
 * Runnable that adds an existing player to the given team with m=5. The player is taken from
 * teamNameDtos at the given position, and the raw reply goes to the handler as message code 2.
 */
package com.example.ydsport.activity.me;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;

/**
 * 已有队员加入代表队
 */
class AddMemberToTeamRequest implements Runnable {
	final MeMyTeamAddMemberAct activity;
	private final int teamId;
	private final int position;

	AddMemberToTeamRequest(MeMyTeamAddMemberAct activity, int teamId, int position) {
		this.activity = activity;
		this.teamId = teamId;
		this.position = position;
	}

	@Override
	public void run() {
		String url = AppConfig.baseUrl + "/Match/Team.ashx?m=5&team_id=" + teamId + "&player_id="
				+ activity.teamNameDtos.get(position).getId();
		activity.handler.sendMessage(activity.handler.obtainMessage(2, ApiClient.sendPublicRequest(activity, url)));
	}
}
