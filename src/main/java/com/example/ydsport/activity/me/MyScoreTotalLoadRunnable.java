/*
 * Fetches the user's score summary and posts the result to the total-score handler; it is meant to
 * run on a background thread. A non-empty JSON reply whose RtCode is zero or more, or which has no
 * RtCode because optInt then yields 0, becomes a MeMyScoreTotalDto sent as 1001. A negative RtCode
 * sends 1002 with Msg, and an empty or unparsable reply sends 1003.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.bean.MeMyScoreTotalDto;
import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

class MyScoreTotalLoadRunnable implements Runnable {
    final MeMyScoreTotalAct scoreTotalAct;

    MyScoreTotalLoadRunnable(MeMyScoreTotalAct scoreTotalAct) {
        this.scoreTotalAct = scoreTotalAct;
    }

    @Override
    public void run() {
        // requestUrl is overwritten on every run with the fixed summary endpoint.
        scoreTotalAct.requestUrl = AppConfig.baseUrl + "/Match/Match2016.ashx?m=1";
        String result = ApiClient.sendPublicRequest(scoreTotalAct.context,
                scoreTotalAct.requestUrl);
        LogUtils.printDebug("----------request-------" + result);
        if (StringUtils.isNotEmpty(result)) {
            try {
                JSONObject jsonO = new JSONObject(result);
                int rtCode = jsonO.optInt("RtCode");
                String msg = jsonO.optString("Msg");

                // For example, RtCode -1 goes to 1002, while RtCode 0 and RtCode 1 both count as
                // success.
                if (rtCode >= 0) {
                    JSONObject jsonObject = new JSONObject(result);
                    MeMyScoreTotalDto totalDto = new MeMyScoreTotalDto(jsonObject);
                    Message eMessage = new Message();
                    eMessage.obj = totalDto;
                    eMessage.what = 1001;
                    scoreTotalAct.handler.sendMessage(eMessage);
                } else {
                    Message eMessage = new Message();
                    eMessage.obj = msg;
                    eMessage.what = 1002;
                    scoreTotalAct.handler.sendMessage(eMessage);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                scoreTotalAct.handler.sendEmptyMessage(1003);
            }
        } else {
            scoreTotalAct.handler.sendEmptyMessage(1003);
        }
    }
}
