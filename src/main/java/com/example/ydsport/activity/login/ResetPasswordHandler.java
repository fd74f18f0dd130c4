/*
 * Handles the password-reset reply. RtCode "0" broadcasts a "login" intent carrying the typed
 * phone number and closes the reset screen, and every parsed reply also shows the server's Msg as
 * a toast.
 */
package com.example.ydsport.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.utils.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPasswordHandler extends Handler {
    final RePassWordActivity activity;

    ResetPasswordHandler(RePassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String result = (String) msg.obj;
        try {
            JSONObject jsonObject = new JSONObject(result);
            String rt = jsonObject.getString("RtCode");
            if (rt.equals("0")) {
                // 发送广播
                Intent sendIntent = new Intent("login");
                Bundle bundle = new Bundle();
                // The number is read from phoneEdit when the reply arrives, so it reflects any
                // edits made while the request ran.
                bundle.putString("phone",
                        activity.phoneEdit.getText().toString());
                sendIntent.putExtras(bundle);
                activity.sendBroadcast(sendIntent);
                activity.finish();
            }
            // On success this toast comes after finish has been called.
            Toast.makeText(activity, jsonObject.getString("Msg"),
                    Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            // A reply that is not JSON or has no RtCode shows the connection warning instead. So
            // does a missing Msg, even after finish on success.
            e.printStackTrace();
            DialogUtil
                    .showAlert(activity,
                            activity.getResources().getString(
                                    R.string.connectwarn),
                            activity.getResources().getString(
                                    R.string.allright),
                            new DismissDialogListener(this));
        }

    }
}
