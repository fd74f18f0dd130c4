/*
 * Opens the profile-field editor for the qq number with prop_id 8, prefilled from index 7 of the
 * user's descriptions. This is the same prop_id-minus-one mapping used by the email and hometown
 * listeners.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

class QqChangeClickListener implements View.OnClickListener {
   final MyBaseMessageAct activity;

   QqChangeClickListener(MyBaseMessageAct activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.activity.context, MyBaseMessageChangeAct.class);
      intent.putExtra("title", "更改qq号");
      intent.putExtra("prop_id", 8);
      intent.putExtra("prop_value", this.activity.loginDto.getUser().getDescriptions()[7].getValue());
      this.activity.startActivity(intent);
   }
}
