/*
 * Handles a friend sync reply for NearByMyRealFriend: a negative RtCode shows Msg, any other code
 * clears nearbyGroups, refetches from requestUrl and reports the synced count.
 */
package com.example.ydsport.activity.nearby;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class RealFriendSyncHandler extends Handler {
	final NearByMyRealFriend realFriendActivity;

	RealFriendSyncHandler(NearByMyRealFriend realFriendActivity) {
		super();
		this.realFriendActivity = realFriendActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Closed before any check so a null, empty or malformed response never leaves it open; the
		// success branch reopens it for the refetch.
		this.realFriendActivity.loadingHelper.dismissDialog();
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

			if (rtCode <= 0 && rtCode != 0)
				Toast.makeText(this.realFriendActivity, msgInfo, Toast.LENGTH_LONG).show();
			else {
				this.realFriendActivity.loadingHelper.showDialog("");
				// Groups are cleared first since RealFriendListHandler does not clear them itself;
				// with RtCode 5 the toast reads Msg, a space, then the sync text carrying 5.
				this.realFriendActivity.nearbyGroups.clear();
				this.realFriendActivity
						.fetchGroups(realFriendActivity.requestUrl);
				Toast.makeText(
						this.realFriendActivity,
						new StringBuilder(String.valueOf(msgInfo)).append(" ")
								.append("同步").append(rtCode).append("位到好友列表")
								.toString(), Toast.LENGTH_LONG).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
