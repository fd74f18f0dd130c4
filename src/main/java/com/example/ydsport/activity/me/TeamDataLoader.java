/*
 * Background fetch of the team data from the given url. The raw response, which may be null, is
 * sent unchanged to the activity handler to be parsed on the main thread.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class TeamDataLoader implements Runnable {
   final MeTeamChoseActivity activity;
   private final String url;

   TeamDataLoader(MeTeamChoseActivity activity, String url) {
      this.activity = activity;
      this.url = url;
   }

   @Override
   public void run() {
      String response = ApiClient.fetchMatchData(this.activity, this.url);
      // obtainMessage takes a pooled Message that already targets this handler. Its what field is
      // left at 0, and only obj is filled.
      Message message = this.activity.handler.obtainMessage();
      message.obj = response;
      this.activity.handler.sendMessage(message);
   }
}
