/*
 * Background job that calls the activity's updateUrl and reports the outcome to the activity
 * handler. RtCode 1 posts 1003 with the server Msg, and any other code posts 1004 with Msg. A null
 * response or unparsable JSON posts 1004 with no text.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;

class ProfileUpdateRunnable implements Runnable {
   final MyBaseMessageAct activity;

   ProfileUpdateRunnable(MyBaseMessageAct activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      String response = ApiClient.fetchMatchData(this.activity, this.activity.updateUrl);
      StringBuilder builder = (new StringBuilder("--------")).append(response);
      LogUtils.printDebug(builder.toString());
      // A network failure is reported the same way as a rejected update, so the handler still
      // closes its progress dialog.
      if (response != null) {
         try {
            JSONObject object = new JSONObject(response);
            // optInt returns 0 when RtCode is missing or not numeric, so such responses are
            // treated as failures.
            if (object.optInt("RtCode") == 1) {
               Message success = new Message();
               success.what = 1003;
               success.obj = object.optString("Msg");
               this.activity.handler.sendMessage(success);
            } else {
               Message failure = new Message();
               failure.what = 1004;
               failure.obj = object.optString("Msg");
               this.activity.handler.sendMessage(failure);
            }
         } catch (JSONException e) {
            e.printStackTrace();
            this.activity.handler.sendEmptyMessage(1004);
         }
      } else {
         this.activity.handler.sendEmptyMessage(1004);
      }

   }
}
