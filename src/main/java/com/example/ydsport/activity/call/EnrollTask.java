/*
 * Sends a team submission for the selected list entry on a background thread, records the reply's
 * RtCode on the Application_ttd singleton and posts the raw reply to the activity's firstHandler.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.bean.ActionDataDto;
import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.Application_ttd;

import org.json.JSONException;
import org.json.JSONObject;

class EnrollTask implements Runnable {
    final ActionCanActivity activity;

    EnrollTask(ActionCanActivity actionCanActivity) {
        this.activity = actionCanActivity;
    }

    @Override
    public void run() {
        // team and phone are read from the activity when the task runs.
        String json = ApiClient.submitTeamInfo(activity, ((ActionDataDto) activity.actionList.get(activity.position)).getId(), activity.team, activity.phone);
        try {
            JSONObject object = new JSONObject(json);
            Application_ttd.getInstance().resultCode = object.getString("RtCode");
        } catch (JSONException e) {
            e.printStackTrace();
            // Unparsable replies are recorded as "0" so the result handler's "> 0" check takes the
            // failure path.
            Application_ttd.getInstance().resultCode = "0";
        }
        Message msg = activity.firstHandler.obtainMessage();
        msg.obj = json;
        // The index goes in what so the handler updates the entry this request was sent for.
        msg.what = activity.position;
        activity.firstHandler.sendMessage(msg);
    }
}
