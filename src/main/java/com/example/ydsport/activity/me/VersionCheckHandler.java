/*
 * Handles version results for the about-us screen. For 2001, the YDVersion in obj is compared with
 * the installed version code. A higher server code starts the update screen; otherwise a
 * latest-version toast is shown. Other codes are ignored.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.example.ydsport.bean.YDVersion;
import com.example.ydsport.service.AppVersion;
import com.example.ydsport.service.UpdateAct;
import com.example.ydsport.utils.Application_ttd;

class VersionCheckHandler extends Handler {
   final MyAboutUsAct activity;

   VersionCheckHandler(MyAboutUsAct activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message message) {
      switch(message.what) {
      case 2001:
         YDVersion version = (YDVersion)message.obj;
         int versionCode = version.getVersionCode();
         if (versionCode > AppVersion.getVersionCode()) {
            Log.e("tab", (new StringBuilder("----------version---------")).append(AppVersion.getVersionCode()).toString());
            Intent intent = new Intent();
            // The update screen is started from the application context rather than an activity,
            // which requires FLAG_ACTIVITY_NEW_TASK. For example, server code 12 against installed
            // 11 starts UpdateAct, while equal codes only show the toast.
            intent.setClass(Application_ttd.getInstance(), UpdateAct.class);
            intent.putExtra("obj", version);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Application_ttd.getInstance().startActivity(intent);
            return;
         }

         Toast.makeText(this.activity.context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
      default:
      }
   }
}
