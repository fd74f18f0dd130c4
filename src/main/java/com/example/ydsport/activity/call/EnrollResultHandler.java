/*
 * Handles an enroll reply on the main thread. The message must carry the raw JSON in obj and the
 * list index in what, as EnrollTask and EnrollTaskAlt post them. Success is decided by
 * Application_ttd.resultCode, which those tasks set before posting, not by reading the JSON again.
 * On success the entry is marked as enrolled, two broadcasts go out and the screen closes. On
 * failure clickEnabled is set back to true and the server's Msg is shown.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.bean.ActionDataDto;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class EnrollResultHandler extends Handler {
    final ActionCanActivity activity;

    EnrollResultHandler(ActionCanActivity actionCanActivity) {
        this.activity = actionCanActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        String res = (String) msg.obj;
        JSONObject object;
        LogUtils.printDebug("++++++++++response++++++++++++" + res);
        String rtMsg = null;
        try {
            object = new JSONObject(res);
            // A missing or unparsable Msg leaves rtMsg null and shows the connection warning
            // below.
            rtMsg = object.getString("Msg");
            LogUtils.printDebug("==========Msg==========" + rtMsg);
        } catch (JSONException e) {
            e.printStackTrace();
            DialogUtil.showAlert(activity, activity.getResources().getString(R.string.connectwarn), activity.getResources().getString(R.string.allright), new DismissDialogListener(this));
        }
        if (res != null) {
            // Example: RtCode "1" gives 1 > 0 and takes the success path. RtCode "0", or a reply
            // the task could not parse, which it records as "0", takes the failure path.
            if (Integer.parseInt(Application_ttd.getInstance().resultCode) > 0) {
                Toast.makeText(activity, rtMsg, Toast.LENGTH_LONG).show();
                ((ActionDataDto) activity.actionList.get(msg.what)).setMPCId("1000000");
                ((ActionDataDto) activity.actionList.get(msg.what)).setCanEnroll(false);
                // Other listeners are told about the change before this screen closes.
                activity.sendBroadcast(new Intent("com.example.ydsport.activity.call.ActionDisActivity"));
                activity.sendBroadcast(new Intent("dialog"));
                activity.finish();
            } else {
                // Lets the enroll button be tapped again after a failure.
                activity.clickEnabled = true;
                // A reply that did not parse keeps the connection warning shown above.
                if (rtMsg != null) {
                    // The current dialog is closed first so the server message is not stacked on
                    // it.
                    DialogUtil.getDialog(activity).cancel();
                    DialogUtil.showAlert(activity, String.valueOf(rtMsg), activity.getResources().getString(R.string.allright), new DismissDialogListener2(this));
                }
            }
        } else {
            activity.clickEnabled = true;
        }
    }
}
