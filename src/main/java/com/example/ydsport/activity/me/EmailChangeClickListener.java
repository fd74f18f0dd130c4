/*
 * Opens the generic profile-field editor for the email field, passing a title, prop_id 5 and the
 * field's current value.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

class EmailChangeClickListener implements View.OnClickListener {
   final MyBaseMessageAct activity;

   EmailChangeClickListener(MyBaseMessageAct activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.activity.context, MyBaseMessageChangeAct.class);
      intent.putExtra("title", "更改邮箱");
      intent.putExtra("prop_id", 5);
      // The current value is read from index 4 of the user's descriptions, one below the prop_id.
      // The hometown (15/14) and qq (8/7) listeners use the same offset.
      intent.putExtra("prop_value", this.activity.loginDto.getUser().getDescriptions()[4].getValue());
      this.activity.startActivity(intent);
   }
}
