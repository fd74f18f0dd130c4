/*
 * Sends a proof or cancel-proof request for the feed entry at position, chosen by the button's
 * type text. "作证" sends m=4 with IsProof=1 and a last argument of 0, and "取消作证" sends IsProof=-0
 * with a last argument of 1. Any other text does nothing.
 */
package com.example.ydsport.adapter;

import android.view.View;

import com.example.ydsport.utils.AppConfig;

/**
 * 作证/取消作证点击事件处理类
 */
class ProofToggleListener implements View.OnClickListener {

	final FriendCircleAdapter adapter;
	private final String type;
	private final int position;

	ProofToggleListener(FriendCircleAdapter adapter, String type, int position) {
		this.adapter = adapter;
		this.type = type;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		// type is compared as an exact string, so the label passed in must match one of these two
		// literals.
		if (type.equals("作证")) {
			String url = AppConfig.baseUrl
					+ "/SportResult/sportresult.ashx?m=4&Id="
					+ adapter.dataList.get(position).getId() + "&IsProof=1";
			adapter.requestCancel(url, position, 0);

		} else if (type.equals("取消作证")) {
			String url = AppConfig.baseUrl
					+ "/SportResult/sportresult.ashx?m=4&Id="
					+ adapter.dataList.get(position).getId() + "&IsProof=-0";
			adapter.requestCancel(url, position, 1);
		}
	}
}
