/*
 * Parses the team-check reply. RtCode 1 parses the team list and opens ActionListActivity with it
 * for result code 100. RtCode 0 shows a confirm dialog offering to register a team. Any other
 * code, or a null reply, does nothing. The dialog's button listeners receive this handler so they
 * can reach the activity.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import com.example.ydsport.utils.DialogUtil;

class TeamCheckHandler extends Handler {
    final ActionTeamActivity activity;

    TeamCheckHandler(ActionTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        String response = (String) msg.obj;
        System.out.println("--------------response--------------" + response);
        if (response != null) {
            JSONObject jsonobject;
            try {
                jsonobject = new JSONObject(response);
                // getInt throws JSONException when RtCode is absent. That exception is caught and
                // only logged, so the user sees no change.
                if (jsonobject.getInt("RtCode") == 1) {
                    activity.parseTeamList(response);
                    Intent it = new Intent(activity,
                            ActionListActivity.class);
                    Bundle budle = new Bundle();
                    // The list is cast to Serializable, so its runtime list type must be
                    // serializable or this cast throws.
                    budle.putSerializable("listActionTeamDto",
                            (Serializable) activity.actionTeamList);
                    it.putExtras(budle);
                    activity.startActivityForResult(it, 100);
                } else if (jsonobject.getInt("RtCode") == 0) {
                    // The dialog says the user has no team yet and offers "register now" or
                    // "later". The first listener opens team creation and the second only cancels.
                    DialogUtil.showConfirm(
                            activity,
                            "您还没有代表队哦", "现在注册", "待会注册",
                            new TeamCreateClickListener2(this),
                            new TeamDialogCancelListener2(this));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
