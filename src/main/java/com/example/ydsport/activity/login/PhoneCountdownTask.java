/*
 * Worker-thread countdown for the phone screen that posts "59 s" through "1 s" to sendCodeHandler,
 * one per second, blocking about 59 seconds overall.
 */
package com.example.ydsport.activity.login;

import android.os.Message;

class PhoneCountdownTask implements Runnable {
    final RePhoneActivity activity;
    PhoneCountdownTask(RePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int i = 59; i > 0; i--) {
            try {
                Thread.sleep(1000);
                Message msg = activity.sendCodeHandler.obtainMessage();
                msg.obj = i + " s";
                activity.sendCodeHandler.sendMessage(msg);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }
}
