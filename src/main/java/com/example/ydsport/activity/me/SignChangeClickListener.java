/*
 * Opens the profile-field editor for the signature. It passes prop_id 0 and the user's sign field
 * as the current value, rather than a descriptions entry.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

class SignChangeClickListener implements View.OnClickListener {
   final MyBaseMessageAct activity;

   SignChangeClickListener(MyBaseMessageAct activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.activity.context, MyBaseMessageChangeAct.class);
      intent.putExtra("title", "更改签名");
      intent.putExtra("prop_id", 0);
      intent.putExtra("prop_value", this.activity.loginDto.getUser().getSign());
      this.activity.startActivity(intent);
   }
}
