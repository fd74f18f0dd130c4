/*
 * Click handler that only delegates to the profile activity's reload method.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
   final MyBaseMessageAct activity;

   ReloadClickListener(MyBaseMessageAct activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.reload();
   }
}
