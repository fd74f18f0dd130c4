package com.example.ydsport.activity.login;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;

/**
 * Makes a blocking request to codePath. The raw reply goes to resetHandler as msg.obj and is handled
 * on that handler's looper.
 */
class PhonePostRequestTask implements Runnable {
    final RePhoneActivity activity;

    PhonePostRequestTask(RePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String result = ApiClient.postPublicRequest(activity, activity.codePath);
        LogUtils.printDebug("----------request---------------" + result);
        Message msg = activity.resetHandler.obtainMessage();
        msg.obj = result;
        activity.resetHandler.sendMessage(msg);
    }
}
