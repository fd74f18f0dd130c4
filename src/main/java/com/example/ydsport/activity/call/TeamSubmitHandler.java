/*
 * Handles the team submit reply. It shows the server's Msg as a long toast. On RtCode 1 it sends
 * several broadcasts, finishes the activity and dismisses the loading dialog. Any other code, or a
 * JSON error, sets canSubmit back to true and dismisses the dialog. A null reply changes nothing,
 * so canSubmit and the dialog stay as they were.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class TeamSubmitHandler extends Handler {
    final ActionTeamActivity activity;

    TeamSubmitHandler(ActionTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        String response = (String) msg.obj;
        System.out.println("--------------response--------------" + response);
        if (response != null) {
            JSONObject jsonobject;
            try {
                jsonobject = new JSONObject(response);

                // The toast is shown before RtCode is checked. A missing Msg throws and takes the
                // catch path.
                Toast.makeText(activity, jsonobject.getString("Msg"), Toast.LENGTH_LONG).show();
                if (jsonobject.getInt("RtCode") == 1) {
                    activity.sendBroadcast(new Intent("dialog"));
                    activity.sendBroadcast(new Intent("com.example.ydsport.activity.call.ActionDisActivity"));
                    activity.sendBroadcast(new Intent("guanbi"));
                    activity.finish();
                    activity.loadingDialog.dismissDialog();
                    activity.sendBroadcast(new Intent("pass"));
                    activity.sendBroadcast(new Intent("js"));
                } else {

                    // Resetting canSubmit lets the user submit again after a rejected attempt.
                    activity.canSubmit = true;
                    activity.loadingDialog.dismissDialog();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.canSubmit = true;
                activity.loadingDialog.dismissDialog();
            }
        }

    }
}
