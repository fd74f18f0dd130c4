/*
 * Drives the send-code button countdown from a worker thread. Once per second it posts the
 * remaining time to checkHandler as text such as "59 s", counting from 59 down to 1.
 */
package com.example.ydsport.activity.login;

import android.os.Message;

/** Counts down from 59 seconds, posting the remaining time each second. */
class SendCodeCountdownRunnable implements Runnable {
    final RegisActivity activity;

    SendCodeCountdownRunnable(RegisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The last message carries "1 s" and 0 is never posted, so the receiver has to treat 1 as
        // the end and re-enable the button then.
        for (int i = 59; i > 0; i--) {
            try {
                Thread.sleep(1000L);
                Message msg = this.activity.checkHandler.obtainMessage();
                msg.obj = new StringBuilder(String.valueOf(i)).append(" s").toString();
                this.activity.checkHandler.sendMessage(msg);
            } catch (InterruptedException e) {
                // An interrupted sleep skips that second's message, and the loop goes on, so
                // interrupting the thread does not stop the countdown.
                e.printStackTrace();
            }
        }
    }
}
