/*
 * Handles fetch results on the main thread. It shows the server's Msg text as a long toast, then
 * dismisses the loading dialog whatever the result.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class AllMessageHandler extends Handler {
    AllMessageHandler(final MeMyAllMessageActivity activity) {
        this.activity=activity;
    }

    final MeMyAllMessageActivity activity;

    @Override
    public void handleMessage(Message msg) {
        String JSON_RES = (String) msg.obj;
        // A null body skips parsing and the toast but still reaches the dismiss below.
        if (JSON_RES != null) {
            try {
                JSONObject result = new JSONObject(JSON_RES);
                // Throws if RtCode or Msg is absent. The toast then does not run.
                result.getString("RtCode");
                String msgg = result.getString("Msg");
                Toast.makeText(activity, msgg, Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // This runs for null, malformed and valid bodies alike, so the dialog shown before the
        // request closes after any response.
        activity.loadingDialog.dismissDialog();
    }
}
