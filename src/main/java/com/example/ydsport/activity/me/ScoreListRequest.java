/*
 * Background task that loads the user's score list from activity.requestUrl and posts one message
 * to the list screen's handler. The response must be a JSON object with RtCode and Msg. When
 * RtCode is zero or more, it must also hold a Data array of score objects, which become
 * MyScoreListDto items in message 1001. A negative RtCode sends 1003 with Msg. A null response or
 * any JSONException, including a missing Data array, sends 1002.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.bean.MyScoreListDto;
import com.example.ydsport.utils.ApiClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 成绩列表请求任务
 */
class ScoreListRequest implements Runnable {
    private final MyScoreListAct activity;

    ScoreListRequest(MyScoreListAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String strResult = ApiClient.sendPublicRequest(activity, activity.requestUrl);
        if (strResult != null) {
            try {
                JSONObject results = new JSONObject(strResult);
                int rtCode = results.optInt("RtCode");
                String msg = results.optString("Msg");
                // 获取用户的成绩
                ArrayList<MyScoreListDto> listResult = new ArrayList<>();
                // optInt reads a missing RtCode as 0, so such a response takes the success branch
                // and then needs a Data array.
                if (rtCode >= 0) {
                    // 获取rtCode大于等于0，用户成绩的结果
                    JSONArray arrays = results.getJSONArray("Data");
                    for (int i = 0; i < arrays.length(); i++) {
                        JSONObject ecMenu = (JSONObject) arrays.get(i);
                        MyScoreListDto menuDto = new MyScoreListDto(ecMenu);
                        listResult.add(menuDto);
                    }
                    Message message = new Message();
                    message.what = 1001;
                    message.obj = listResult;
                    activity.handler.sendMessage(message);
                } else {
                    // 未登录或其他错误，显示错误信息
                    Message message = new Message();
                    message.what = 1003;
                    message.obj = msg;
                    activity.handler.sendMessage(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.handler.sendEmptyMessage(1002);
            }
        } else {
            activity.handler.sendEmptyMessage(1002);
        }
    }
}
