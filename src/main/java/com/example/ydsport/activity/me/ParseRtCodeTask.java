/*
 * Background job that fetches match data, reads the integer RtCode from the JSON reply and posts
 * it to MeMainActivity's handler as what 1001. A reply that fails JSON parsing posts an empty 1002
 * instead.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ParseRtCodeTask implements Runnable {
    final MeMainActivity activity;

    ParseRtCodeTask(MeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String response = ApiClient.fetchMatchData(this.activity.hostActivity);
        LogUtils.printDebug("----response----" + response);
        try {
            // optInt yields 0 when RtCode is absent or not numeric, which the handler treats the
            // same as a real code of 0.
            int rtCode = new JSONObject(response).optInt("RtCode");
            Message msg = new Message();
            msg.obj = Integer.valueOf(rtCode);
            msg.what = 1001;
            this.activity.handler.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
            // Sending 1002 still reaches the handler, so the loading dialog is dismissed on this
            // path too.
            this.activity.handler.sendEmptyMessage(1002);
        }
    }
}
