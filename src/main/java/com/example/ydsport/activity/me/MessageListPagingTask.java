/*
 * Background fetch of one page of the message list from activity.nextPageUrl, parsed into
 * MyRegisterDto objects and posted to the activity's handler. The hasNextPage flag, set by
 * MessageLoadMoreListener, picks the message codes. When it is true the task posts 1003 or 1004,
 * which the handler treats as a replacing load. When it is false it posts 1005 or 1006, which
 * append.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.bean.MyRegisterDto;
import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class MessageListPagingTask implements Runnable {
    final MySportersMessageAct activity;

    MessageListPagingTask(MySportersMessageAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Example: a pull-down sets hasNextPage to true, so a good response goes out as 1003 and a
        // parse error as 1004.
        boolean replaceList = activity.hasNextPage;
        String result = ApiClient.sendPublicRequest(activity, activity.nextPageUrl);
        LogUtils.printDebug("-----------" + result);
        // A null response posts no message at all.
        if (result != null) {
            try {
                JSONArray myData = new JSONArray(result);
                ArrayList<MyRegisterDto> dataArray = new ArrayList<>();
                for (int i = 0; i < myData.length(); i++) {
                    // Each array element becomes one MyRegisterDto, in order. An element that is
                    // not an object makes getJSONObject throw, and the catch path runs instead.
                    dataArray.add(new MyRegisterDto(myData.getJSONObject(i)));
                }
                Message msg = new Message();
                // hasNextPage is read before the request starts, so the code matches
                // the request that was sent.
                if (replaceList) {
                    msg.what = 1003;
                } else {
                    msg.what = 1005;
                }
                msg.obj = dataArray;
                activity.handler.sendMessage(msg);
            } catch (JSONException e) {
                e.printStackTrace();
                if (replaceList) {
                    activity.handler.sendEmptyMessage(1004);
                } else {
                    activity.handler.sendEmptyMessage(1006);
                }
            }
        }
    }
}
