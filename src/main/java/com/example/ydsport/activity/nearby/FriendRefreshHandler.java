/*
 * Ends the pull-to-refresh state of NearByMyFriend's list when it receives a message whose what is
 * 1; any other code is ignored.
 */
package com.example.ydsport.activity.nearby;

import android.os.Handler;
import android.os.Message;

class FriendRefreshHandler extends Handler {
	final NearByMyFriend friendActivity;

	FriendRefreshHandler(NearByMyFriend friendActivity) {
		super();
		this.friendActivity = friendActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1)
			friendActivity.phoneListView.onRefreshComplete();
	}
}
