/*
 * Checks the server's verification reply for the phone screen: RtCode "1" moves on to
 * requestResetCheck, and any other code shows the server's Msg in an alert.
 */
package com.example.ydsport.activity.login;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.R;
import com.example.ydsport.utils.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class PhoneVerifyHandler extends Handler {
    final RePhoneActivity activity;

    PhoneVerifyHandler(RePhoneActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        String result = (String) msg.obj;
        // A null reply is ignored and gives the user no message.
        if (result != null) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(result);
                String rt = jsonObject.getString("RtCode");
                // Msg is read before the code is tested, so a reply without Msg falls into the
                // catch even when RtCode is "1".
                String infomation = jsonObject.getString("Msg");
                if (!rt.equals("1")) {
                    DialogUtil.showAlert(
                            activity,
                            infomation,
                            activity.getResources().getString(
                                    R.string.allright),
                            new PhoneVerifyDismissListener(this));
                    return;
                } else {
                    activity.requestResetCheck();
                }
            } catch (JSONException e) {
                // Parse failures are only logged, and no alert is shown.
                e.printStackTrace();
            }

        }
    }
}
