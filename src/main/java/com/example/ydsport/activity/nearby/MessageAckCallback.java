/*
 * Receives a socket.io acknowledgement and moves its handling onto NearbyTalk's UI thread through
 * runOnUiThread.
 */
package com.example.ydsport.activity.nearby;

import com.github.nkzawa.socketio.client.Ack;

class MessageAckCallback implements Ack {

		final RecordTouchListener listener;

		MessageAckCallback(RecordTouchListener listener) {
			this.listener = listener;
		}

		@Override
		public void call(final Object... args) {
			listener.talk.runOnUiThread(new MessageAckRunnable(this, args));
		}
	}
