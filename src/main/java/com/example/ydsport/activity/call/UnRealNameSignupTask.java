package com.example.ydsport.activity.call;

import android.net.Uri;
import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UnRealNameSignupTask implements Runnable {
    final ActionUnRealNameSingTowUpAct activity;

    UnRealNameSignupTask(ActionUnRealNameSingTowUpAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // user_ids pairs the logged-in user with the partner, for example "12,34". team_name is
        // sent as typed, untrimmed, and URL-encoded.
        activity.requestUrl = AppConfig.baseUrl
                + "/Match/MatchLite.ashx?m=4" + "&event_item_id="
                + activity.eventItemId
                + "&user_ids="
                + Application_ttd.getInstance().userId
                + ","
                + activity.partnerId
                + "&team_name="
                + Uri.encode(activity.teamNameEdit.getText().toString());

        String json = ApiClient.sendPublicRequest(activity.context,
                activity.requestUrl);
        System.out.println("------ffffffffff-------------" + json);
        JSONObject jsonobject;
        if (StringUtils.isNotEmpty(json)) {
            try {
                jsonobject = new JSONObject(json);
                int rtCode = jsonobject.optInt("RtCode");
                String msg = jsonobject.optString("Msg");
                // An RtCode of 1 or more counts as success. An RtCode of 0, a negative value or a
                // missing code gives 1002. A JSON error or an empty reply sends 1003.
                if (rtCode >= 1) {
                    Message message = new Message();
                    message.what = 1001;
                    message.obj = msg;
                    activity.resultHandler.sendMessage(message);

                } else {
                    Message message = new Message();
                    message.what = 1002;
                    message.obj = msg;
                    activity.resultHandler.sendMessage(message);

                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.resultHandler.sendEmptyMessage(1003);
            }
        } else {
            activity.resultHandler.sendEmptyMessage(1003);
        }
    }
}
