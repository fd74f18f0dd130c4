/*
 * Background password change request to activity.requestUrl, with the outcome posted to
 * ResetPasswordHandler. RtCode 1 posts 1001 with the server's Msg. Any other code posts 1002 with
 * Msg. An empty or null response or a JSON error posts 1002 through postFailure.
 */
package com.example.ydsport.activity.me;

import android.os.Message;
import android.util.Log;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPasswordTask implements Runnable {
    final ResetPasswardAct activity;

    ResetPasswordTask(ResetPasswardAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The variable holds the response text that sendPublicRequest returns.
        String url = ApiClient.sendPublicRequest(activity, activity.requestUrl);
        if (StringUtils.isNotEmpty(url)) {
            Log.e("http", "-----request----" + url);
            try {
                JSONObject json = new JSONObject(url);
                // A missing RtCode reads as 0 through optInt, so it takes the 1002 branch.
                if (json.optInt("RtCode") == 1) {
                    Message msg = new Message();
                    msg.what = 1001;
                    msg.obj = json.optString("Msg");
                    activity.handler.sendMessage(msg);
                } else {
                    Message msg2 = new Message();
                    msg2.what = 1002;
                    msg2.obj = json.optString("Msg");
                    activity.handler.sendMessage(msg2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                postFailure();
            }
        } else {
            postFailure();
        }
    }

    /**
     * Posts 1002 with a fixed text in obj. ResetPasswordHandler shows its own toast for 1002 and
     * does not read obj.
     */
    private void postFailure() {
        Message msg = new Message();
        msg.what = 1002;
        msg.obj = "Request failed";
        activity.handler.sendMessage(msg);
    }
}
