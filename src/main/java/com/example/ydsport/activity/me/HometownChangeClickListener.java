/*
 * Opens the profile-field editor for hometown with prop_id 15, prefilled from the user's
 * descriptions.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

class HometownChangeClickListener implements View.OnClickListener {
   final MyBaseMessageAct activity;

   HometownChangeClickListener(MyBaseMessageAct activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.activity.context, MyBaseMessageChangeAct.class);
      intent.putExtra("title", "更改家乡");
      intent.putExtra("prop_id", 15);
      // The value index is prop_id minus one, so the descriptions array must hold at least 15
      // entries for this lookup.
      intent.putExtra("prop_value", this.activity.loginDto.getUser().getDescriptions()[14].getValue());
      this.activity.startActivity(intent);
   }
}
