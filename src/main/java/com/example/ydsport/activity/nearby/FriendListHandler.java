/*
 * Rebuilds NearByMyFriend's friend list from a response string that a worker posts as msg.obj,
 * running on the thread whose looper created the handler.
 */
package com.example.ydsport.activity.nearby;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.utils.LogUtils;

class FriendListHandler extends Handler {
	final NearByMyFriend friendActivity;

	FriendListHandler(NearByMyFriend friendActivity) {
		super();
		this.friendActivity = friendActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		String response = (String) msg.obj;
		LogUtils.printDebug("--------response-------------" + response);
		// The list is emptied before parseFriends runs, and the loading dialog closes only after
		// the adapter has been told of the change.
		this.friendActivity.phoneFriendList.clear();
		this.friendActivity.parseFriends(response);
		this.friendActivity.phoneFriendAdapter.notifyDataSetChanged();
		this.friendActivity.loadingHelper.dismissDialog();
	}
}
