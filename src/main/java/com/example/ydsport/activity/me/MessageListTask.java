/*
 * Background fetch of the first page from activity.firstPageUrl. A parsed list goes to the handler
 * as 1001, and a null response or JSON error as 1002. SportersMessageHandler handles 1001 by
 * resetting pageIndex, binding the first entry as the header and requesting the next page.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.bean.MyRegisterDto;
import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class MessageListTask implements Runnable {
    final MySportersMessageAct activity;

    MessageListTask(MySportersMessageAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String result = ApiClient.sendPublicRequest(activity, activity.firstPageUrl);
        LogUtils.printDebug("-----------" + result);
        // Null is reported as 1002, so the handler can end the refresh and close the loading
        // dialog.
        if (result == null) {
            activity.handler.sendEmptyMessage(1002);
            return;
        }
        try {
            JSONArray myData = new JSONArray(result);
            ArrayList<MyRegisterDto> dataArray = new ArrayList<>();
            for (int i = 0; i < myData.length(); i++) {
                // Entries keep the server's order; the handler uses entry 0 as the header.
                dataArray.add(new MyRegisterDto(myData.getJSONObject(i)));
            }
            Message msg = new Message();
            msg.what = 1001;
            msg.obj = dataArray;
            activity.handler.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
            activity.handler.sendEmptyMessage(1002);
        }
    }
}
