/*
 * Background task that posts the profile-edit form in activity.params to AppConfig.userHandleUrl.
 * It reports a single outcome code to the edit screen's handler, where ChangeInfoHandler reads 1
 * as saved and 2 as failed.
 */
package com.example.ydsport.activity.me;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.StringUtils;

import org.json.JSONObject;

/**
 * 保存修改请求任务
 */
class SaveChangeRequest implements Runnable {
    private final MyBaseMessageChangeAct activity;

    SaveChangeRequest(MyBaseMessageChangeAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String result = ApiClient.postForm(activity.context, AppConfig.userHandleUrl, activity.params);
            if (StringUtils.isNotEmpty(result)) {
                JSONObject json = new JSONObject(result);
                int code = json.optInt("RtCode");
                // This endpoint signals success with RtCode 0, unlike the bind request, which
                // expects 1. A missing RtCode also reads as 0 through optInt.
                if (code == 0) {
                    activity.handler.sendEmptyMessage(1);
                } else {
                    activity.handler.sendEmptyMessage(2);
                }
            } else {
                activity.handler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            // Network and parse exceptions give the same failure code as an empty response.
            e.printStackTrace();
            activity.handler.sendEmptyMessage(2);
        }
    }
}
