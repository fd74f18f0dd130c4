/*
 * Opens the web-view screen with the user-agreement title and AppConfig.policyUrl as web_url. The
 * version-notes button uses the same screen with a different URL.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.utils.AppConfig;

class UserAgreementClickListener implements View.OnClickListener {
   final MyAboutUsAct activity;

   UserAgreementClickListener(MyAboutUsAct activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.activity.context, MeMyVideoWebAct.class);
      intent.putExtra("title", "示例应用协议");
      intent.putExtra("web_url", AppConfig.policyUrl);
      this.activity.startActivity(intent);
   }
}
