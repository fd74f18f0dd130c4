/*
 * Cancel button for a dialog built through DialogUtil; it cancels the dialog that getDialog
 * returns for the activity's context.
 */
package com.example.ydsport.activity.me;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class DialogCancelClickListener implements View.OnClickListener {
   final MyBaseMessageAct activity;

   DialogCancelClickListener(MyBaseMessageAct activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      DialogUtil.getDialog(this.activity.context).cancel();
   }
}
