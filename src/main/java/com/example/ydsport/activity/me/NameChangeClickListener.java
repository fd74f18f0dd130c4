/*
 * Opens the profile-field editor for the user's name. Unlike the description-backed fields, it
 * passes prop_id -1 and takes the value from getName rather than from the descriptions array.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

class NameChangeClickListener implements View.OnClickListener {
   final MyBaseMessageAct activity;

   NameChangeClickListener(MyBaseMessageAct activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.activity.context, MyBaseMessageChangeAct.class);
      intent.putExtra("title", "更改姓名");
      intent.putExtra("prop_id", -1);
      intent.putExtra("prop_value", this.activity.loginDto.getUser().getName());
      this.activity.startActivity(intent);
   }
}
