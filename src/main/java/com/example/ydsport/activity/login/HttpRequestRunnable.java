/*
 * Sends the activity's prepared requestData to the server through ApiClient on a worker thread,
 * then hands the reply string to the activity's handler.
 */
package com.example.ydsport.activity.login;

import android.os.Message;
import android.util.Log;

import com.example.ydsport.utils.ApiClient;

class HttpRequestRunnable implements Runnable {
    final RegistrationAthlete activity;

    HttpRequestRunnable(RegistrationAthlete activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String string = ApiClient.sendPublicRequest(this.activity, this.activity.requestData);
        Log.v("tag", "--httpRequest--" + string);
        Message message = this.activity.handler.obtainMessage();
        message.obj = string;
        // The handler recognises this reply by code 101004. The reply is posted whatever it holds,
        // with no check here.
        message.what = 101004;
        this.activity.handler.sendMessage(message);
    }
}
