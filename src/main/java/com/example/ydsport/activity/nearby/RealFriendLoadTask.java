/*
 * Same request as RealFriendFetchTask, sending the public request for userId through ApiClient on
 * a worker thread, but the response goes to messageHandler instead of groupHandler.
 */
package com.example.ydsport.activity.nearby;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class RealFriendLoadTask implements Runnable {
	final NearByMyRealFriend realFriendActivity;
	private final String userId;

	RealFriendLoadTask(NearByMyRealFriend realFriendActivity, String userId) {
		this.realFriendActivity = realFriendActivity;
		this.userId = userId;
	}

	@Override
	public void run() {
		String response = ApiClient.sendPublicRequest(
				this.realFriendActivity, this.userId);
		// The Message comes from messageHandler's pool, so sendMessage delivers it there.
		Message msg = this.realFriendActivity.messageHandler.obtainMessage();
		msg.obj = response;
		this.realFriendActivity.messageHandler.sendMessage(msg);
	}
}
