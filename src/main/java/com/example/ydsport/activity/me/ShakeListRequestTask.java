/*
 * Requests activity.shakeListUrl and turns each JSON array element into a ShakeListDto for
 * ShakeListHandler. An empty array still posts 1001, with an empty list, so the handler clears the
 * screen rather than keeping old rows.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.bean.ShakeListDto;
import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background fetch of the shake list: posts 1001 with the parsed list, or 1002 when the response
 * is null, empty or unparsable.
 */
class ShakeListRequestTask implements Runnable {
    final MyShakeListAct activity;

    ShakeListRequestTask(MyShakeListAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String result = ApiClient.sendPublicRequest(activity.activity, activity.shakeListUrl);
        LogUtils.printDebug("--------request---shake------" + result);
        if (StringUtils.isNotEmpty(result)) {
            try {
                JSONArray myData = new JSONArray(result);
                ArrayList<ShakeListDto> dataList = new ArrayList<>();
                // For an array of length 0 the loop is skipped, and the empty list is still sent
                // as 1001.
                if (myData != null && myData.length() > 0) {
                    for (int i = 0; i < myData.length(); i++) {
                        JSONObject json = (JSONObject) myData.get(i);
                        // Example: a response of two objects yields a list of two DTOs in the same
                        // order.
                        ShakeListDto dto = new ShakeListDto(json);
                        dataList.add(dto);
                    }
                }
                Message msg = new Message();
                msg.what = 1001;
                msg.obj = dataList;
                activity.handler.sendMessage(msg);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                activity.handler.sendEmptyMessage(1002);
                return;
            }
        }
        // Reached only for a null or empty response, since the parsed paths return above.
        activity.handler.sendEmptyMessage(1002);
    }
}
