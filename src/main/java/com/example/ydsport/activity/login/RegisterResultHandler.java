/*
 * Handles the registration reply. A positive RtCode sends the user to the login screen with the
 * phone number under "un" and closes registration; otherwise the server's Msg appears in an alert.
 */
package com.example.ydsport.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.example.ydsport.R;
import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterResultHandler extends Handler {
    final RegisActivity activity;

    RegisterResultHandler(RegisActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        String result = (String) msg.obj;
        // The loading dialog is dismissed before the null check, so it closes even when no reply
        // arrived.
        activity.loadingDialog.dismissDialog();
        LogUtils.printDebug("+++++++++++++request++++++++++++" + result);
        if (result != null) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(result);
                String rt = jsonObject.getString("RtCode");
                String infomation = jsonObject.getString("Msg");
                // RtCode is compared as a number, so "1" or "2" counts as success and "0" or "-3"
                // shows the alert.
                if (Integer.parseInt(rt) > 0) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("un", activity.phoneEdit.getText()
                            .toString());
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    DialogUtil.showAlert(
                            activity,
                            infomation,
                            activity.getResources().getString(
                                    R.string.allright),
                            new RegisterDismissListener(this));
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged, and the screen is left without feedback.
                e.printStackTrace();
            }

        }
    }
}
