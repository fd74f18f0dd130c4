/*
 * Handles a status reply on the main thread: closes the loading dialog, marks the list entry at
 * index msg.what as open for enrollment when RtCode is "0", and shows the server's Msg as a toast.
 * FetchStatusTask posts messages in this form to thirdHandler.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.bean.ActionDataDto;
import com.example.ydsport.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class EnrollStatusHandler extends Handler {
    final ActionCanActivity activity;

    EnrollStatusHandler(ActionCanActivity actionCanActivity) {
        this.activity = actionCanActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.loadingDialog.dismissDialog();
        String result = (String) msg.obj;
        LogUtils.printDebug("=================" + result);
        if (result != null) {
            try {
                // Msg is read first, so a reply without Msg raises JSONException before any state
                // changes, and no toast is shown.
                String rtMsg = new JSONObject(result).getString("Msg");
                if (new JSONObject(result).getString("RtCode").equals("0")) {
                    activity.loadingDialog.dismissDialog();
                    ((ActionDataDto) activity.actionList.get(msg.what)).setCanEnroll(true);
                    ((ActionDataDto) activity.actionList.get(msg.what)).setErrorMsg("TrueTrueTrue");
                    // The "true" broadcast tells listeners the entry can now be enrolled.
                    activity.sendBroadcast(new Intent("true"));
                }
                // The toast is shown for both success and failure codes.
                Toast.makeText(activity, rtMsg, Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                e.printStackTrace();
                activity.loadingDialog.dismissDialog();
            }
        }
    }
}
