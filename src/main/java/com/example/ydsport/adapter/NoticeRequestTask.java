/*
 * Performs the notice request on the thread that runs it and posts the response string to the
 * adapter's handler. MeMessageHandler.handleMessage then processes it on the handler's looper
 * thread.
 */
package com.example.ydsport.adapter;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class NoticeRequestTask implements Runnable{
		private final String url;
		final MeMessageAdapter adapter;
		
		NoticeRequestTask(MeMessageAdapter adapter, String url){
			this.adapter = adapter;
			this.url = url;
		}

		@Override
		public void run() {
			String rs = ApiClient.sendPublicRequest(adapter.context, url);
			Message message =  adapter.handler.obtainMessage();
			message.obj = rs;
			adapter.handler.sendMessage(message);
		}
		
	}
