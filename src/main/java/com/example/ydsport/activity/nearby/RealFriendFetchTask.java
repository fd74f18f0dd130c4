/*
 * Worker-thread job that sends a public request for the given user id through ApiClient and posts
 * the raw response to NearByMyRealFriend's groupHandler as msg.obj.
 */
package com.example.ydsport.activity.nearby;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class RealFriendFetchTask implements Runnable {
	final NearByMyRealFriend realFriendActivity;
	private final String userId;

	RealFriendFetchTask(NearByMyRealFriend realFriendActivity, String userId) {
		this.realFriendActivity = realFriendActivity;
		this.userId = userId;
	}

	@Override
	public void run() {
		String response = ApiClient.sendPublicRequest(
				this.realFriendActivity, this.userId);
		// obtainMessage takes a pooled Message already targeted at groupHandler, so sendMessage
		// delivers it there.
		Message msg = this.realFriendActivity.groupHandler.obtainMessage();
		msg.obj = response;
		this.realFriendActivity.groupHandler.sendMessage(msg);
	}
}
