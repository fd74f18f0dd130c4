/*
 * Background task that waits one second and then posts message code 1 to the activity's
 * refreshHandler, which is the code ChooseFriendRefreshHandler answers by ending the
 * pull-to-refresh.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

class ChooseFriendDelayRefreshTask implements Runnable {
    final ActionUnRealNameSingUpChooseFriendListAct activity;

    ChooseFriendDelayRefreshTask(ActionUnRealNameSingUpChooseFriendListAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // This sleep blocks the calling thread, so run the task off the UI thread. An
            // interrupt skips the message entirely.
            Thread.sleep(1000);
            Message msg = activity.refreshHandler.obtainMessage();
            msg.what = 1;
            activity.refreshHandler.sendMessage(msg);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
