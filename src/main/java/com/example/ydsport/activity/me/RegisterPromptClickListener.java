/*
 * Confirm button of the registration prompt. It starts athlete registration with is_reg_self set
 * to 1, then cancels the dialog that DialogUtil returns for the same context.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.login.RegistrationAthlete;
import com.example.ydsport.utils.DialogUtil;

class RegisterPromptClickListener implements View.OnClickListener {
   final MyBaseMessageAct activity;

   RegisterPromptClickListener(MyBaseMessageAct activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(this.activity.context, RegistrationAthlete.class);
      intent.putExtra("is_reg_self", 1);
      this.activity.startActivity(intent);
      DialogUtil.getDialog(this.activity.context).cancel();
   }
}
