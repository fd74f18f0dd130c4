/*
 * Feeds CountdownHandler from a background thread with one "i s" message per second, from 59 down
 * to 1, blocking about 59 seconds in all.
 */
package com.example.ydsport.activity.login;

import android.os.Message;

class CountdownTask implements Runnable {
    final RePassWordActivity activity;

    CountdownTask(RePassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int i = 59; i > 0; i--) {
            try {
                Thread.sleep(1000);
                Message msg = activity.resetResultHandler.obtainMessage();
                msg.obj = i + " s";
                activity.resetResultHandler.sendMessage(msg);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }
}
