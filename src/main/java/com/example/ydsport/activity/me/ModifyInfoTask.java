/*
 * Background request to activity.faceUploadUrl that reports the server's verdict to the info
 * screen's handler. RtCode 1 posts 1003 with the Msg text, and any other code posts 1004 with Msg.
 * A null response or a JSON error posts an empty 1004.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ModifyInfoTask implements Runnable {
    final MySportersInfoAct activity;

    ModifyInfoTask(MySportersInfoAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String result = ApiClient.sendPublicRequest(activity.activity, activity.faceUploadUrl);
        LogUtils.printDebug("--------" + result);
        if (result != null) {
            try {
                JSONObject json = new JSONObject(result);
                // optInt returns 0 when RtCode is missing, so a response without it counts as a
                // failure.
                if (json.optInt("RtCode") == 1) {
                    Message msg = new Message();
                    msg.what = 1003;
                    msg.obj = json.optString("Msg");
                    activity.handler.sendMessage(msg);
                    return;
                }
                Message msg2 = new Message();
                msg2.what = 1004;
                msg2.obj = json.optString("Msg");
                activity.handler.sendMessage(msg2);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                activity.handler.sendEmptyMessage(1004);
                return;
            }
        }
        // Reached only when result is null, since every parsed path returns earlier; msg.obj stays
        // null here.
        activity.handler.sendEmptyMessage(1004);
    }
}
