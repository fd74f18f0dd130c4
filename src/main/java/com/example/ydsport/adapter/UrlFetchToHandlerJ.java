/*
 * Fetches url with ApiClient.sendPublicRequest on the running thread and posts the reply string,
 * with what and arg1 set, to adapter.sendHandler.
 */
package com.example.ydsport.adapter;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

	class UrlFetchToHandlerJ implements Runnable {
		final FriendCircleAdapter adapter;
		private final String url;
		private final int what;
		private final int arg;

		UrlFetchToHandlerJ(FriendCircleAdapter adapter, String url, int what, int arg) {
			this.adapter = adapter;
			this.url = url;
			this.what = what;
			this.arg = arg;
		}

		@Override
		public void run() {
			String result = ApiClient.sendPublicRequest(adapter.context, url);
			// Delivery goes through sendHandler rather than praiseHandler, so this runnable's
			// replies reach a different handler from UrlFetchToHandlerI's.
			Message msg = adapter.sendHandler.obtainMessage();
			msg.obj = result;
			msg.what = what;
			msg.arg1 = arg;
			adapter.sendHandler.sendMessage(msg);
		}
	}
