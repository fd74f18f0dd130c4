/*
 * Fetches url with ApiClient.sendPublicRequest on whatever thread runs it, then posts the result
 * string to adapter.praiseHandler with what and arg1 copied from the constructor.
 */
package com.example.ydsport.adapter;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class UrlFetchToHandlerI implements Runnable {
		final FriendCircleAdapter adapter;
		private final String url;
		private final int what;
		private final int arg;

		UrlFetchToHandlerI(FriendCircleAdapter adapter, String url, int what, int arg) {
			this.adapter = adapter;
			this.url = url;
			this.what = what;
			this.arg = arg;
		}

		@Override
		public void run() {
			String result = ApiClient.sendPublicRequest(adapter.context, url);
			// obtainMessage takes a pooled Message already targeted at praiseHandler, so
			// sendMessage delivers it on that handler's thread.
			Message msg = adapter.praiseHandler.obtainMessage();
			msg.obj = result;
			msg.what = what;
			msg.arg1 = arg;
			adapter.praiseHandler.sendMessage(msg);
		}
	}
