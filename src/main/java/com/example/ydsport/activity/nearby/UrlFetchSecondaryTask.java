/*
 * Sends a blocking public request to the given URL and posts whatever string comes back to
 * talkHandler. The thread that owns that handler then receives it.
 */
package com.example.ydsport.activity.nearby;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class UrlFetchSecondaryTask implements Runnable {
	final NearByMyFriend friend;
	private final String url;

	UrlFetchSecondaryTask(NearByMyFriend af, String s) {
		friend = af;
		url = s;
	}

	@Override
	public void run() {
		String data = ApiClient.sendPublicRequest(friend, url);
		Message message = friend.talkHandler.obtainMessage();
		message.obj = data;
	
		friend.talkHandler.sendMessage(message);
	}
}
