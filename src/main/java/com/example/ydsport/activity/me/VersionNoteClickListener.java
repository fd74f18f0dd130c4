/*
 * Opens the web-view screen with the version-notes title and AppConfig.aboutUrl as web_url. The
 * user-agreement button reuses this screen with a different URL.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.utils.AppConfig;

class VersionNoteClickListener implements View.OnClickListener {
   final MyAboutUsAct activity;

   VersionNoteClickListener(MyAboutUsAct activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.activity.context, MeMyVideoWebAct.class);
      intent.putExtra("title", "版本说明");
      intent.putExtra("web_url", AppConfig.aboutUrl);
      this.activity.startActivity(intent);
   }
}
