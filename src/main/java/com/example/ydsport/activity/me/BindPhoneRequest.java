/*
 * Background task that posts the phone-binding form in activity.params to AppConfig.accountUrl and
 * reports the outcome to the activity's handler as code 1, 2 or 3.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.StringUtils;

import org.json.JSONObject;

/**
 * 绑定手机请求任务
 */
class BindPhoneRequest implements Runnable {
    private final MyBaseMessageBangDingPhoneNumAct activity;

    BindPhoneRequest(MyBaseMessageBangDingPhoneNumAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String response = ApiClient.postForm(activity.context,
                    AppConfig.accountUrl, activity.params);

            if (StringUtils.isNotEmpty(response)) {
                JSONObject json = new JSONObject(response);
                int rtCode = json.optInt("RtCode");
                String msg = json.optString("Msg");
                // Only RtCode 1 counts as success. Any other code, including a missing RtCode that
                // optInt reads as 0, posts code 3 with the server's Msg text so the user sees the
                // reason.
                if (rtCode == 1) {  // 成功
                    activity.handler.sendEmptyMessage(1);
                } else {   // 其他错误
                    Message message = new Message();
                    message.what = 3;
                    message.obj = msg;
                    activity.handler.sendMessage(message);
                }
            } else {   // 网络错误
                activity.handler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(2);
        }
    }
}
