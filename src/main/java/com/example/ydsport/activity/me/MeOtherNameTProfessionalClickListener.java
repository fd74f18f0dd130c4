/*
 * Builds the request that submits an item description, then hands it to
 * MeOtherNameTActivity.requestData.
 */
package com.example.ydsport.activity.me;

import android.net.Uri;
import android.view.View;

import com.example.ydsport.utils.AppConfig;

class MeOtherNameTProfessionalClickListener implements View.OnClickListener {
	final MeOtherNameTActivity activity;

	MeOtherNameTProfessionalClickListener(MeOtherNameTActivity activity) {
		this.activity = activity;
	}
	public void onClick(View view) {
		// Only the description goes through Uri.encode, so "a&b" is sent as "a%26b" and does not
		// split the query. The meeting_id and item_id values are appended as they are.
		String url = AppConfig.baseUrl + "/Match/Professional.ashx?m=29"
				+ "&meeting_id="
				+ this.activity.meetingId + "&item_id=" + this.activity.itemId + "&item_desc="
				+ Uri.encode(this.activity.descEdit.getText().toString());
		this.activity.requestData(url);
	}
}
