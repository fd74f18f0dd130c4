/*
 * Receiver owned by the team-choosing activity. It finishes that activity when an intent with the
 * action "low" arrives and ignores every other action.
 */
package com.example.ydsport.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishActivityReceiver extends BroadcastReceiver {
   final MeTeamChoseActivity activity;

   FinishActivityReceiver(MeTeamChoseActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals("low")) {
         this.activity.finish();
      }

   }
}
