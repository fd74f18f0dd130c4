/*
 * Waits one second on whatever thread runs it, then posts a message with what set to 1 to the
 * activity's refreshHandler.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

class DelayedFlagTask implements Runnable {
    final ActionActivity activity;

    DelayedFlagTask(ActionActivity actionActivity) {
        this.activity = actionActivity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000L);
            Message msg = activity.refreshHandler.obtainMessage();
            msg.what = 1;
            activity.refreshHandler.sendMessage(msg);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
