/*
 * Opens the phone-binding screen instead of the generic field editor. The user's current phone
 * number is passed as the phone_num extra.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

class PhoneBindClickListener implements View.OnClickListener {
   final MyBaseMessageAct activity;

   PhoneBindClickListener(MyBaseMessageAct activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.activity.context, MyBaseMessageBangDingPhoneNumAct.class);
      intent.putExtra("phone_num", this.activity.loginDto.getUser().getPhoneNum());
      this.activity.startActivity(intent);
   }
}
