/*
 * Background task that passes the trimmed userNameEdit text and the trimmed name to
 * ApiClient.verifyRealName and forwards the reply string to checkHandler.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class SignupSubmitTask implements Runnable {
    final ActionSignupActivity activity;

    SignupSubmitTask(ActionSignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The number text comes first and the name second, the order verifyRealName is called
        // with.
        String response = ApiClient.verifyRealName(
                activity.userNameEdit.getText().toString().trim(),
                activity.nameEdit.getText().toString().trim(), activity);
        Message msg = activity.checkHandler.obtainMessage();
        msg.obj = response;
        activity.checkHandler.sendMessage(msg);
    }
}
