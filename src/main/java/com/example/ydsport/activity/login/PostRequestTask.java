package com.example.ydsport.activity.login;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;

/**
 * Makes a blocking request to codePath. The raw reply goes to phoneResultHandler as msg.obj and is
 * handled on that handler's looper.
 */
class PostRequestTask implements Runnable {
    final RePassWordActivity activity;
    PostRequestTask(RePassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String result = ApiClient.postPublicRequest(activity, activity.codePath);
        LogUtils.printDebug("----------request---------------" + result);
        Message msg = activity.phoneResultHandler.obtainMessage();
        msg.obj = result;
        activity.phoneResultHandler.sendMessage(msg);
    }
}
