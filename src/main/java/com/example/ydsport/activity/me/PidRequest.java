/*
 * Background task that calls ApiClient.fetchMatchData and posts the response's RtCode as the pid
 * in message 1004. ScoreDetailHandler's 1004 case builds the share URL from it only when the pid
 * is above zero.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取PID请求任务
 */
class PidRequest implements Runnable {
    private final MyScoreDetailAct activity;

    PidRequest(MyScoreDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String strResult = ApiClient.fetchMatchData(activity.context);
        LogUtils.printDebug("----response----" + strResult);
        try {
            JSONObject result;
            result = new JSONObject(strResult);
            int pid;
            // optInt gives 0 when RtCode is absent, and a pid of 0 attaches no share listener.
            pid = result.optInt("RtCode");
            Message message = new Message();
            message.obj = pid;
            message.what = 1004;
            activity.handler.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
            // Invalid JSON posts 1005 instead, with no payload.
            activity.handler.sendEmptyMessage(1005);
        }
    }
}
