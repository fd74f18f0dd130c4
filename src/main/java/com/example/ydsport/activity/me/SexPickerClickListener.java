/*
 * Opens the sex-choice dialog bound to the activity's sexView. It preselects 0 for a stored "0", 1
 * for "1" and 0 for any other value.
 */
package com.example.ydsport.activity.me;

import android.view.View;

import com.example.ydsport.view.SexChooseDialog;

class SexPickerClickListener implements View.OnClickListener {
   final MyBaseMessageAct activity;

   SexPickerClickListener(MyBaseMessageAct activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      int selected;
      // getSex must not return null here, because equals is called on its result.
      if (this.activity.loginDto.getUser().getSex().equals("0")) {
         selected = 0;
      } else if (this.activity.loginDto.getUser().getSex().equals("1")) {
         selected = 1;
      } else {
         selected = 0;
      }

      (new SexChooseDialog(this.activity.context, this.activity.sexView, selected)).show();
   }
}
