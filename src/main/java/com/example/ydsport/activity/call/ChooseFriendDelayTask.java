/*
 * Background task that waits one second and then posts message code 1 to the activity's
 * refreshHandler, so a refresh indicator ends after a short delay.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

class ChooseFriendDelayTask implements Runnable {
    final ActionUnRealNameSingUpChooseFriendListAct activity;

    ChooseFriendDelayTask(ActionUnRealNameSingUpChooseFriendListAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Because the sleep blocks, run this off the UI thread. If interrupted, no message is
            // sent.
            Thread.sleep(1000);
            Message msg = activity.refreshHandler.obtainMessage();
            msg.what = 1;
            activity.refreshHandler.sendMessage(msg);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
