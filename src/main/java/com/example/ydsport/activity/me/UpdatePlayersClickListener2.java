/*
 * Joins the ids of all group draws with commas and hands the resulting string to submitGroups.
 */
package com.example.ydsport.activity.me;

import android.view.View;
import com.example.ydsport.utils.CipherUtils;

/**
 * 确认分组：提交各组
 */
class UpdatePlayersClickListener2 implements View.OnClickListener {
	final MeMatchGroupDrawAct activity;

	UpdatePlayersClickListener2(MeMatchGroupDrawAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		StringBuilder ids = new StringBuilder();
		// Ids 5 and 9 build "5,9," before trimTrailingComma runs. A null or empty groupDraws gives
		// an empty string.
		for (int i = 0; activity.groupDraws != null && i < activity.groupDraws.size(); i++) {
			ids.append(activity.groupDraws.get(i).getId()).append(",");
		}
		activity.submitGroups(CipherUtils.trimTrailingComma(ids.toString()));
	}
}
