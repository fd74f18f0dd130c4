/*
 * Runnable meant for a background thread: it waits one second, then posts a message with what=1 to
 * ActionNiMingDisAct's refreshHandler.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

class DelayedSendTask implements Runnable {
    final ActionNiMingDisAct activity;

    DelayedSendTask(ActionNiMingDisAct owner) {
    	activity = owner;
	}

	public void run() {
        try {
            Thread.sleep(1000L);
            Message msg1 = activity.refreshHandler.obtainMessage();
            msg1.what = 1;
            activity.refreshHandler.sendMessage(msg1);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }
}
