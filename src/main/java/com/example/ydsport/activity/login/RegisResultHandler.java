/*
 * Parses a reply posted from a worker thread and decides, on the handler's thread, whether
 * registration continues. RtCode "1" calls verifyRegistration. Any other code shows Msg in an
 * alert whose button cancels that alert.
 */
package com.example.ydsport.activity.login;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.R;
import com.example.ydsport.utils.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/** Handles a server response; shows its message in a dialog unless RtCode is "1". */
class RegisResultHandler extends Handler {
    final RegisActivity activity;

    RegisResultHandler(RegisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String response = (String) msg.obj;
        // A null reply is dropped silently, with no dialog.
        if (response == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            // getString throws if RtCode or Msg is missing, so such replies end in the catch block
            // and nothing is shown.
            String code = json.getString("RtCode");
            String message = json.getString("Msg");
            if (!code.equals("1")) {
                DialogUtil.showAlert(activity, message,
                        activity.getResources().getString(R.string.allright), new RegisDialogCancelListener(this));
                return;
            }
            activity.verifyRegistration();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
