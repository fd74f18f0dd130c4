/*
 * Handles the reply to a friend sync request for NearByMyFriend: the JSON's RtCode and Msg decide
 * between showing the error text and reloading the first page of friends.
 */
package com.example.ydsport.activity.nearby;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class FriendSyncHandler extends Handler {
	final NearByMyFriend friendActivity;

	FriendSyncHandler(NearByMyFriend friendActivity) {
		super();
		this.friendActivity = friendActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Dismissed first so the dialog closes even when the response is null, empty or not valid
		// JSON.
		this.friendActivity.loadingHelper.dismissDialog();
		String response = (String) msg.obj;
		LogUtils.printDebug("--------response-----------" + response);
		if (response == null)
			return;
		if (response.equals(""))
			return;
		try {
			JSONObject jsonData = new JSONObject(response);
			int rtCode = jsonData.getInt("RtCode");
			String msgInfo = jsonData.getString("Msg");

			// True only for negative codes; RtCode -1 just toasts Msg, while 0 or 3 reloads page 0
			// and toasts Msg followed by a sync note carrying that code.
			if (rtCode <= 0 && (rtCode != 0))
				Toast.makeText(this.friendActivity, msgInfo, Toast.LENGTH_LONG).show();
			else {
				this.friendActivity.loadingHelper.showDialog("");
				this.friendActivity.phoneFriendList.clear();
				this.friendActivity.isRefreshing = true;
				this.friendActivity.requestFriendPage(
						this.friendActivity.requestUrl, 0, true);
				this.friendActivity.pageIndex = 0;
				Toast.makeText(
						this.friendActivity,
						new StringBuilder(String.valueOf(msgInfo)).append(" ")
								.append("同步").append(rtCode).append("位到好友列表")
								.toString(), Toast.LENGTH_LONG).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
