/*
 * Click handler that cancels the dialog DialogUtil.getDialog returns for the stored context, and
 * does nothing else.
 */
package com.example.ydsport.activity.me;

import android.content.Context;
import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class CancelDialogClickListener implements View.OnClickListener {
   private final Context context;

   CancelDialogClickListener(Context context) {
      this.context = context;
   }

   @Override
   public void onClick(View view) {
      DialogUtil.getDialog(context).cancel();
   }
}
