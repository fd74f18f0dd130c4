/*
 * On the main thread it passes each non-null response to handleResult, then refreshes the adapter
 * and dismisses the loading dialog.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

class MessageHandler extends Handler {

    MessageHandler(final MeMyMessageActivity activity) {
        this.activity=activity;
    }
    final MeMyMessageActivity activity;
    @Override
    public void handleMessage(Message msg) {
        String JSON_RES = (String) msg.obj;
        if (JSON_RES != null) {
            try {
                JSONObject result = new JSONObject(JSON_RES);
                // These reads only test that RtCode and Msg exist. A JSONException is logged, and
                // handling still continues below.
                result.getString("RtCode");
                result.getString("Msg");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A null body skips handleResult, the refresh and the dismiss together.
            activity.handleResult(JSON_RES);
            activity.adapter.notifyDataSetChanged();
            activity.loadingDialog.dismissDialog();
        }
    }
}
