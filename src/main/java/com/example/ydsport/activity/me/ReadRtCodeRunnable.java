/*
 * Background check that fetches data for the activity's context and posts the response's RtCode to
 * the handler as 2001. The handler opens the registration prompt on 0 and the sporters screen
 * otherwise.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;

class ReadRtCodeRunnable implements Runnable {
   final MyBaseMessageAct activity;

   ReadRtCodeRunnable(MyBaseMessageAct activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      String response = ApiClient.fetchMatchData(this.activity.context);
      StringBuilder builder = (new StringBuilder("----response----")).append(response);
      LogUtils.printDebug(builder.toString());

      try {
         // If RtCode is missing, optInt gives 0, which leads to the registration prompt. Text that
         // does not parse as a JSON object lands in the catch and posts 2002.
         int rtCode = (new JSONObject(response)).optInt("RtCode");
         Message message = new Message();
         message.obj = rtCode;
         message.what = 2001;
         this.activity.handler.sendMessage(message);
      } catch (JSONException e) {
         e.printStackTrace();
         this.activity.handler.sendEmptyMessage(2002);
      }

   }
}
