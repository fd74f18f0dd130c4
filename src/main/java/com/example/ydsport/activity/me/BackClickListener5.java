/*
 * Back button for the about-us screen; a click just finishes the activity.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class BackClickListener5 implements View.OnClickListener {
   final MyAboutUsAct activity;

   BackClickListener5(MyAboutUsAct activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.finish();
   }
}
