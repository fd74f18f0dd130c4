/*
 * Handles the reply to a reset submission: every parsed reply toasts the server's Msg, and RtCode
 * "0" then closes the reset screen.
 */
package com.example.ydsport.activity.login;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.utils.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitResultHandler extends Handler {
    final RePassWordActivity activity;
    SubmitResultHandler(RePassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String result = (String) msg.obj;
        try {
            JSONObject jsonObject = new JSONObject(result);
            Toast.makeText(activity, jsonObject.getString("Msg"), Toast.LENGTH_LONG)
                    .show();
            // Msg is read first, so a reply without Msg goes to the alert before RtCode is
            // checked.
            String s = jsonObject.getString("RtCode");
            if (s.equals("0")) {
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Bad JSON keeps the screen open behind a connection warning.
            DialogUtil.showAlert(activity, activity.getResources().getString(
                    R.string.connectwarn), activity.getResources()
                    .getString(R.string.allright), new SubmitErrorListener(this));
        }

    }
}
