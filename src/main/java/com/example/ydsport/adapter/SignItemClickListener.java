/*
 * On a row click, builds a request URL from AppConfig.baseUrl and the clicked item's MPCId, picks
 * the endpoint by the application's matchType, stores it in the adapter's pendingText and then
 * calls loadTeam with the row position.
 */
package com.example.ydsport.adapter;

import android.view.View;

import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;

class SignItemClickListener implements android.view.View.OnClickListener {
	private final int position;
	final CallActionSignAdapter adapter;

	SignItemClickListener(CallActionSignAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		// matchType 1 uses Match.ashx with m=17; any other value uses MatchLite.ashx with m=28.
		// For MPCId 5 the first case gives baseUrl + "/match/Match.ashx?&m=17&id=5".
		if (Application_ttd.getInstance().matchType == 1) {
			this.adapter.pendingText = (new StringBuilder(
					String.valueOf(AppConfig.baseUrl))).append(
					"/match/Match.ashx?").append("&m=17").append("&id=")
					.append(this.adapter.signs.get(this.position).getMPCId())
					.toString();
		} else {
			this.adapter.pendingText = (new StringBuilder(
					String.valueOf(AppConfig.baseUrl)))
					.append("/Match/MatchLite.ashx?m=28&id=")
					.append(this.adapter.signs.get(this.position).getMPCId())
					.toString();
		}
		// pendingText is written before loadTeam runs; ActionRequestTask reads its request URL
		// from that field.
		this.adapter.loadTeam(this.position);
	}
}
