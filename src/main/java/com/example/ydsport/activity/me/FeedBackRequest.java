/*
 * Background task that sends the feedback request in activity.requestUrl and reports to the
 * feedback screen's handler with exactly one message. Code 2001 carries the server's Msg when
 * RtCode is 1, and 2002 carries Msg for any other RtCode. Code 2003 has no payload and stands for
 * an empty response or JSON that cannot be parsed.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈请求任务
 */
class FeedBackRequest implements Runnable {
    private final MyFeedBackAct activity;

    FeedBackRequest(MyFeedBackAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String strResult = ApiClient.sendPublicRequest(activity.context, activity.requestUrl);
        if (StringUtils.isNotEmpty(strResult)) {
            JSONObject result;
            try {
                result = new JSONObject(strResult);
                int code = result.optInt("RtCode");
                String msg = result.optString("Msg");
                // optInt returns 0 when RtCode is absent, so a response without it lands in the
                // 2002 branch.
                if (code == 1) {  // 成功
                    Message message = new Message();
                    message.obj = msg;
                    message.what = 2001;
                    activity.handler.sendMessage(message);
                } else {  // 失败
                    Message message = new Message();
                    message.obj = msg;
                    message.what = 2002;
                    activity.handler.sendMessage(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.handler.sendEmptyMessage(2003);
            }
        } else {
            // 2003 carries no text, so the handler has no server message to show for this case.
            activity.handler.sendEmptyMessage(2003);
        }
    }
}
