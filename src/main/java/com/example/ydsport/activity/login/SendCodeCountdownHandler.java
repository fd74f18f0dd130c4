package com.example.ydsport.activity.login;

import android.os.Handler;
import android.os.Message;

/** Updates the send-code button countdown text on the UI thread. */
class SendCodeCountdownHandler extends Handler {
    final RegisActivity activity;

    SendCodeCountdownHandler(RegisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String text = (String) msg.obj;
        activity.sendCodeButton.setText(text);
        // The text has the form "<seconds> s"
        int remaining = Integer.parseInt(text.split(" ")[0]);
        if (remaining > 1) {
            activity.sendCodeButton.setEnabled(false);
            return;
        }
        activity.sendCodeButton.setEnabled(true);
        activity.sendCodeButton.setText("发送验证码");
    }
}
