/*
 * Reloads the stored login and redraws the profile when the update-success broadcast arrives. A
 * missing stored login is replaced with an empty LoginDto so that showUserInfo receives a non-null
 * object.
 */
package com.example.ydsport.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.ydsport.bean.LoginDto;
import com.example.ydsport.utils.FileStore;

class ProfileUpdateReceiver extends BroadcastReceiver {
   final MyBaseMessageAct activity;

   ProfileUpdateReceiver(MyBaseMessageAct activity) {
      this.activity = activity;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals("com.ydsport.action.update_my_base_message_success")) {
         this.activity.loginDto = FileStore.loadLoginDto();
         if (this.activity.loginDto == null) {
            this.activity.loginDto = new LoginDto();
         }

         this.activity.showUserInfo();
      }

   }
}
