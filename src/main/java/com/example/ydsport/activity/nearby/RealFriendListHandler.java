/*
 * Receives the response posted for NearByMyRealFriend, parses it into the group data, refreshes
 * the adapter and closes the loading dialog.
 */
package com.example.ydsport.activity.nearby;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.utils.LogUtils;

class RealFriendListHandler extends Handler {
	final NearByMyRealFriend realFriendActivity;

	RealFriendListHandler(NearByMyRealFriend realFriendActivity) {
		super();
		this.realFriendActivity = realFriendActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		String response = (String) msg.obj;
		LogUtils.printDebug("--------response-------------" + response);
		// Nothing is cleared here; RealFriendSyncHandler empties nearbyGroups before it refetches.
		this.realFriendActivity.parseGroups(response);

		this.realFriendActivity.groupAdapter.notifyDataSetChanged();
		this.realFriendActivity.loadingHelper.dismissDialog();
	}
}
