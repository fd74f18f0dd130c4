/*
 * Sleeps one second on the running thread, then sends code 1 to listHandler. If the sleep is
 * interrupted, nothing is sent.
 */
package com.example.ydsport.activity.nearby;

import android.os.Message;

class DelayedTimeoutRetryTask implements Runnable {
	final NearByMyFriend friend;

	DelayedTimeoutRetryTask(NearByMyFriend af) {
		friend = af;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(1000L);
			Message m = friend.listHandler.obtainMessage();
			m.what = 1;
			friend.listHandler.sendMessage(m);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}
}
