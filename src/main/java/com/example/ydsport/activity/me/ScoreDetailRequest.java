/*
 * Background task that fetches activity.requestUrl, expects a JSON array, wraps each element in a
 * MyScoreDetailDto and posts the list as message 1001. A null response or a JSONException sends
 * 1002 instead. Because 1001 is sent only after the loop finishes, the handler never gets a
 * partial list.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.bean.MyScoreDetailDto;
import com.example.ydsport.utils.ApiClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 成绩详情请求任务
 */
class ScoreDetailRequest implements Runnable {
    private final MyScoreDetailAct activity;

    ScoreDetailRequest(MyScoreDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String strResult = ApiClient.sendPublicRequest(activity, activity.requestUrl);
        if (strResult != null) {
            try {
                JSONArray arrays;
                arrays = new JSONArray(strResult);
                ArrayList<MyScoreDetailDto> listResult = new ArrayList<>();
                for (int i = 0; i < arrays.length(); i++) {
                    JSONObject ecMenu = (JSONObject) arrays.get(i);
                    MyScoreDetailDto menuDto = new MyScoreDetailDto(ecMenu);
                    listResult.add(menuDto);
                }
                Message message = new Message();
                message.what = 1001;
                message.obj = listResult;
                activity.handler.sendMessage(message);
                // Returning here keeps the success path from falling through, so 1002 is sent only
                // from the catch and else branches.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                activity.handler.sendEmptyMessage(1002);
            }
        } else {
            activity.handler.sendEmptyMessage(1002);
        }
    }
}
