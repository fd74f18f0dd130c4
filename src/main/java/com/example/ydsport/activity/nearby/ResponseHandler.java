/*
 * Handles a reply string. It dismisses the loading dialog, logs the reply, parses it into
 * phoneFriendList through parseFriends and redraws phoneFriendAdapter.
 */
package com.example.ydsport.activity.nearby;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.utils.LogUtils;

class ResponseHandler extends Handler {
	final NearByMyFriend friend;

	ResponseHandler(NearByMyFriend af) {
		friend = af;
	}

	@Override
	public void handleMessage(Message message) {
		friend.loadingHelper.dismissDialog();
		String data = (String) message.obj;
		LogUtils.printDebug("--------response-------------" + data);
		System.out.println("--------response-------------" + data);
		// Clearing before parsing makes a refresh replace the list instead of appending to it.
		if (friend.isRefreshing)
			friend.phoneFriendList.clear();
		friend.parseFriends(data);
		friend.phoneFriendAdapter.notifyDataSetChanged();
	}
}
