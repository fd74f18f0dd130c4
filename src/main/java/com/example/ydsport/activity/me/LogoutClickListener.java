/*
 * Logs the user out from a confirm dialog: it cancels the dialog, clears the saved login, calls
 * exitApp, stops the refresh task and overwrites the stored login data with null. It then tears
 * down the SocketManager singleton, marks login as required and sends the "Tui" and "notifition"
 * broadcasts last.
 */
package com.example.ydsport.activity.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.ydsport.socket.SocketManager;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.FileStore;
import com.example.ydsport.utils.LoginUtils;

import java.io.FileNotFoundException;
import java.io.IOException;

class LogoutClickListener implements View.OnClickListener {
   private final Context context;

   LogoutClickListener(Context context) {
      this.context = context;
   }

   @Override
   public void onClick(View view) {
      DialogUtil.getDialog(context).cancel();
      LoginUtils.clearLogin(context);
      Application_ttd.getInstance().exitApp();
      // Removes pending runs of the application's refresh task from its handler, so the task stops
      // running after logout.
      Application_ttd.getInstance().getHandler().removeCallbacks(Application_ttd.getInstance().getRefreshTask());
      // overwrite the stored login data
      try {
         // Saving null under "logindto" replaces the earlier login object. A failure is only
         // printed, and the logout carries on.
         FileStore.saveObject(AppConfig.sdcardYdsportDir, "logindto", null);
      } catch (FileNotFoundException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      }
      SocketManager.getInstance().disconnect();
      SocketManager.getInstance().off();
      // Must come after disconnect and off, because both calls reach the manager through
      // getInstance.
      SocketManager.instance = null;
      Application_ttd.getInstance().loginRequired = true;
      context.sendBroadcast(new Intent("Tui"));
      context.sendBroadcast(new Intent("notifition"));
   }
}
