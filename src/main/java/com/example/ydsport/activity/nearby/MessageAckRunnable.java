/*
 * Carries the arguments of a socket acknowledgement so they can be handed to NearbyTalk's UI
 * thread.
 */
package com.example.ydsport.activity.nearby;

class MessageAckRunnable implements Runnable {

		final MessageAckCallback callback;

		private final Object[] args;

		MessageAckRunnable(MessageAckCallback callback, Object[] args) {
			this.callback = callback;
			this.args = args;
		}

		@Override
		public void run() {
			int length = this.args.length;

		}
	}
