/*
 * Check-for-update button. It hides the new-version badge and clears the app-wide new-version flag
 * before asking AppUpdater to fetch the version, whose results go to the activity's handler.
 */
package com.example.ydsport.activity.me;

import android.view.View;

import com.example.ydsport.service.AppUpdater;
import com.example.ydsport.utils.Application_ttd;

class RefreshClickListener implements View.OnClickListener {
   final MyAboutUsAct activity;

   RefreshClickListener(MyAboutUsAct activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.newVersionTag.setVisibility(View.INVISIBLE);
      Application_ttd.getInstance().setHasNewVersion(false);
      AppUpdater.getInstance().fetchVersion(true, this.activity.handler);
   }
}
