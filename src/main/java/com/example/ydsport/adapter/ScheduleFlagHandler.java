/*
 * Receives the server reply for a 晋级 request started by ScoreFetchTask, with msg.what as the
 * schedule row. When RtCode is 1 it sets that schedule's flag. The "app" broadcast is sent after
 * the try block, so it goes out even when the reply fails to parse.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

class ScheduleFlagHandler extends Handler {
    final ScheduleListAdapter adapter;
    ScheduleFlagHandler(ScheduleListAdapter scheduleListAdapter) {
        this.adapter = scheduleListAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        String request = (String) msg.obj;
        System.out.println("request===============" + request);
        try
        {
            int RtCode = new JSONObject(request).getInt("RtCode");
            if (RtCode == 1)
            {
                adapter.schedules.get(msg.what).setFlag(true);

            }
        }
        catch (JSONException e1)
        {
            e1.printStackTrace();
        }
        Intent intent = new Intent("app");
        adapter.context.sendBroadcast(intent);
    }
}
