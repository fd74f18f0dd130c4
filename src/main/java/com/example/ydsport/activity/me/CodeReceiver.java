/*
 * Broadcast receiver that copies the "code" and "place" extras of a "codes" broadcast into the
 * activity's startTimeStr and endTimeStr fields. SubmitMatchClickListener later passes them as the
 * last two saveMatchAsync arguments.
 */
package com.example.ydsport.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class CodeReceiver extends BroadcastReceiver {
  final MeMyActionActivity activity;

  CodeReceiver(MeMyActionActivity activity) {
      this.activity = activity;
  }


  @Override
  public void onReceive(Context context, Intent intent) {
    // Broadcasts with any other action change nothing.
    if (intent.getAction().equals("codes")) {

      Bundle bundle = intent.getExtras();
      this.activity.startTimeStr = bundle.getString("code");
      this.activity.endTimeStr = bundle.getString("place");
      // Only the place text is shown on screen, in stadiumText.
      this.activity.stadiumText.setText(this.activity.endTimeStr);
    }
  }
}
