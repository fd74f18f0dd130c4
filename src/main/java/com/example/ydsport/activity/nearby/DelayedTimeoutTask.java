/*
 * Blocks the running thread for one second, then posts code 1 to listHandler. An interrupted sleep
 * only prints the stack trace.
 */
package com.example.ydsport.activity.nearby;

import android.os.Message;

class DelayedTimeoutTask implements Runnable {
	final NearByMyFriend friend;

	DelayedTimeoutTask(NearByMyFriend af) {
		friend = af;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(1000L);
			Message message = friend.listHandler.obtainMessage();
			message.what = 1;
			friend.listHandler.sendMessage(message);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
