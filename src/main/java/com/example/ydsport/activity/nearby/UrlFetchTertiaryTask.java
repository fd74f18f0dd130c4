/*
 * Sends a blocking public request to the given URL and posts whatever string comes back to
 * searchHandler, whose thread handles it.
 */
package com.example.ydsport.activity.nearby;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class UrlFetchTertiaryTask implements Runnable {
	final NearByMyFriend friend;
	private final String url;

	UrlFetchTertiaryTask(NearByMyFriend af, String s) {
		friend = af;
		url = s;
	}

	@Override
	public void run() {
		String data = ApiClient.sendPublicRequest(friend, url);
		Message message = friend.searchHandler.obtainMessage();
		message.obj = data;
		friend.searchHandler.sendMessage(message);
	}
}
