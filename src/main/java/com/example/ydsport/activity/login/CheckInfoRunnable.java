/*
 * Asks the server, off the main thread, to check the activity's identity card number and name. The
 * raw reply is posted to uploadHandler as message 1002, where CameraPhotoResultHandler reads its
 * RtCode.
 */
package com.example.ydsport.activity.login;

import android.net.Uri;
import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;

class CheckInfoRunnable implements Runnable {
    final RegistraGetCameraPhotoAct activity;

    CheckInfoRunnable(RegistraGetCameraPhotoAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // matchUrl is used as a prefix and must already end where a query parameter can follow.
        // Both values are URL-encoded, so spaces and non-ASCII names reach the server intact.
        String checkUrl = new StringBuilder(String.valueOf(this.activity.matchUrl)).append("card_num=")
                .append(Uri.encode(this.activity.identityCard)).append("&name=").append(Uri.encode(this.activity.name)).toString();
        LogUtils.printDebug("----checkUrl-------" + checkUrl);
        String requeString = ApiClient.sendPublicRequest(this.activity.activity, checkUrl);
        LogUtils.printDebug("----requeString------" + requeString);
        Message message = new Message();
        message.what = 1002;
        message.obj = requeString;
        this.activity.uploadHandler.sendMessage(message);
    }
}
