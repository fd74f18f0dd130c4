/*
 * Handles the reply to a sign-up check on the main thread. The message carries the raw JSON in obj
 * and the list position in arg1, the form FetchDataTask posts. RtCode "0" opens the sign-up screen
 * for that entry. Any other code shows the server's Msg with RetryClickListener, which sets
 * clickEnabled back to true when the alert is closed. A null or unparsable reply sets clickEnabled
 * back to true at once.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.example.ydsport.R;
import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.LogUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

class SignupHandler extends Handler {
    final ActionCanActivity activity;

    SignupHandler(ActionCanActivity actionCanActivity) {
        this.activity = actionCanActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        String page = (String) msg.obj;
        int position = msg.arg1;
        if (page != null) {
            try {
                JSONObject json = new JSONObject(page);
                // Both fields are read before the check, so a reply missing either one goes to the
                // catch block.
                String rtCode = json.getString("RtCode");
                String rtMsg = json.getString("Msg");
                if (rtCode.equals("0")) {
                    Intent singUpIntent = new Intent(activity, ActionSignupActivity.class);
                    Bundle bundle = new Bundle();
                    // The list element is cast to Serializable; an element that does not implement
                    // it throws ClassCastException here.
                    bundle.putSerializable("ActionDataDto", (Serializable) activity.actionList.get(position));
                    LogUtils.printDebug("------------------num---------" + String.valueOf((Object) activity.actionList.get(position)));
                    bundle.putSerializable("ActionDataDto_it", activity.selectedItem);
                    singUpIntent.putExtras(bundle);
                    activity.startActivity(singUpIntent);
                    // The return skips the alert below. clickEnabled stays false while the sign-up
                    // screen is open.
                    return;
                }
                DialogUtil.showAlert(activity, String.valueOf(rtMsg), activity.getResources().getString(R.string.allright), new RetryClickListener(this));
            } catch (JSONException e) {
                e.printStackTrace();
                activity.clickEnabled = true;
            }
        } else {
            activity.clickEnabled = true;
        }
    }
}
