/*
 * Applies countdown ticks on the handler's thread: each message carries text like "42 s", which is
 * shown on the resend button, and the button stays disabled until the tick reaches 1.
 */
package com.example.ydsport.activity.login;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final RePassWordActivity activity;
    CountdownHandler(RePassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String s = (String) msg.obj;
        activity.resendButton.setText(s);
        // remaining seconds, taken from the "N s" text
        int n = Integer.parseInt(s.split(" ")[0]);
        // Example: "2 s" keeps it disabled, while "1 s" re-enables it and puts the send label back
        // in place of the count.
        if (n > 1)
            activity.resendButton.setEnabled(false);
        else {
            activity.resendButton.setEnabled(true);
            activity.resendButton.setText("发送验证码");
        }
    }
}
