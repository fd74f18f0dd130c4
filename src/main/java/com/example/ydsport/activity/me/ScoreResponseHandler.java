/*
 * Handles the score-submission reply from msg.obj: RtCode 1 broadcasts "low" and "xgname" and
 * finishes the score activity; any other code makes sureButton clickable again and toasts the
 * server's Msg.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class ScoreResponseHandler extends Handler {
    final MeActionTeamInScore scoreActivity;

    ScoreResponseHandler(MeActionTeamInScore activity) {
        this.scoreActivity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        String response = (String) message.obj;
        System.out.println("request===============" + response);
        // A null reply is still printed above but otherwise ignored; a JSON error is only logged,
        // so sureButton keeps its current state.
        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                if (json.getInt("RtCode") == 1) {
                    scoreActivity.sendBroadcast(new Intent("low"));
                    scoreActivity.sendBroadcast(new Intent("xgname"));
                    scoreActivity.finish();
                } else {
                    scoreActivity.sureButton.setClickable(true);
                    Toast.makeText(scoreActivity, json.getString("Msg"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
