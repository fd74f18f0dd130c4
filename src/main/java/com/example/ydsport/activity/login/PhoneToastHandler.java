/*
 * Shows the Msg field of a server reply as a long toast on the phone screen.
 */
package com.example.ydsport.activity.login;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class PhoneToastHandler extends Handler {
    final RePhoneActivity activity;

    PhoneToastHandler(RePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String result = (String) msg.obj;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            String infomation = jsonObject.getString("Msg");
            Toast.makeText(activity, infomation, Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            // Unparseable JSON or a missing Msg only logs the stack trace, and the user sees
            // nothing.
            e.printStackTrace();
        }
    }
}
