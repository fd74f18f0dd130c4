/*
 * Fetches one page of matches for the selected sport item and posts the parsed list to the
 * screen's handler; it is meant to run on a background thread. The refreshing flag, set by the
 * refresh listener, picks the reply code: 1001 for a refresh and 2001 for a load-more, with the
 * list as payload.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.bean.MeMyScoreSingleDto;
import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.LogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MyScoreSingleLoadRunnable implements Runnable {
    final MeMyScoreSingleAct scoreSingleAct;

    MyScoreSingleLoadRunnable(MeMyScoreSingleAct scoreSingleAct) {
        this.scoreSingleAct = scoreSingleAct;
    }

    @Override
    public void run() {
        // The URL is rebuilt on every run from the current pageIndex and sport item id and stored
        // back in requestUrl, so a change to either takes effect on the next load.
        scoreSingleAct.requestUrl = AppConfig.baseUrl + "/Match/Match2016.ashx?m=2&page_index="
                + scoreSingleAct.pageIndex + "&gei_id=" + scoreSingleAct.sportItem.getId();

        String result = ApiClient.sendPublicRequest(scoreSingleAct.context, scoreSingleAct.requestUrl);
        LogUtils.printDebug("-----------" + result);
        if (result != null) {
            try {
                JSONObject object = new JSONObject(result);
                JSONArray array = object.getJSONArray("MatchList");

                ArrayList<MeMyScoreSingleDto> dtos = new ArrayList<MeMyScoreSingleDto>();

                for (int i = 0; i < array.length(); i++) {
                    JSONObject matchObject = array.getJSONObject(i);
                    MeMyScoreSingleDto dto = new MeMyScoreSingleDto(matchObject);
                    dtos.add(dto);
                }

                Message msg = new Message();

                if (scoreSingleAct.refreshing) {
                    // 刷新
                    msg.what = 1001;
                } else {
                    // 加载
                    msg.what = 2001;
                }
                msg.obj = dtos;
                scoreSingleAct.handler.sendMessage(msg);

            } catch (JSONException e) {
                e.printStackTrace();
                // Parse failures are split by the same flag: 1002 after a refresh, and 2002 after
                // a load-more, which also makes the handler clear hasMore.
                if (scoreSingleAct.refreshing) {
                    // 刷新数据出错
                    scoreSingleAct.handler.sendEmptyMessage(1002);
                } else {
                    scoreSingleAct.handler.sendEmptyMessage(2002);
                }
            }
        } else {
            // Only a null reply reaches 1003; an empty string fails JSON parsing instead and takes
            // the branch above.
            scoreSingleAct.handler.sendEmptyMessage(1003);
        }
    }
}
