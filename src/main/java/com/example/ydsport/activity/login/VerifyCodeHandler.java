/*
 * Checks the reset screen's verification reply: RtCode "1" moves on to requestEmailCode, any other
 * code shows Msg in an alert, and bad JSON shows a connection warning.
 */
package com.example.ydsport.activity.login;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.R;
import com.example.ydsport.utils.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyCodeHandler extends Handler {
    final RePassWordActivity activity;
    VerifyCodeHandler(RePassWordActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        String result = (String) msg.obj;
        // A null reply produces no message at all.
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String rt = jsonObject.getString("RtCode");
                String infomation = jsonObject.getString("Msg");
                // emailPath is set from Msg before the code is tested, so it changes even on
                // failure. On success it holds the server's Msg when requestEmailCode runs.
                activity.emailPath = infomation;
                if (!rt.equals("1")) {
                    DialogUtil.showAlert(
                            activity,
                            infomation,
                            activity.getResources().getString(
                                    R.string.allright),
                            new VerifyDismissListener(this));
                    // Returning here keeps requestEmailCode from running after an error code.
                    return;
                }
                activity.requestEmailCode();
            } catch (JSONException e) {
                e.printStackTrace();
                DialogUtil.showAlert(activity, activity.getResources().getString(
                        R.string.connectwarn), activity.getResources()
                        .getString(R.string.allright), new VerifyErrorListener(this));
            }
        }
    }
}
