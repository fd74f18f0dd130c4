/*
 * Main-thread handler for the profile screen that turns codes posted by background runnables into
 * UI work. Avatar uploads post 1001 or 1002, and ProfileUpdateRunnable posts 1003 or 1004.
 * ReadRtCodeRunnable posts 2001 or 2002, and 1005 shows a network-check toast. Only 1001 goes on
 * to further work, passing the uploaded URL to saveHeaderUrl.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.bean.LoginDto;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.FileStore;

class BaseMessageHandler extends Handler {
   final MyBaseMessageAct activity;

   BaseMessageHandler(MyBaseMessageAct activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message message) {
      switch(message.what) {
      case 1001:
         // The URL is kept on the activity because case 1003 later reads headerUrl to store it.
         this.activity.headerUrl = (String)message.obj;
         this.activity.saveHeaderUrl(this.activity.headerUrl);
         return;
      case 1002:
         Toast.makeText(this.activity.context, "头像上传失败", Toast.LENGTH_SHORT).show();
         return;
      case 1003:
         // The dismiss is guarded because the dialog may not exist or may already be closed.
         if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
         }

         // On success the new avatar URL is written into the loaded login record, the application
         // singleton and the saved file. A broadcast then tells other screens to reset the photo.
         LoginDto dto = FileStore.loadLoginDto();
         dto.getUser().setHeaderUrl(this.activity.headerUrl);
         Application_ttd.getInstance().avatarUrl = this.activity.headerUrl;
         FileStore.saveLoginDto(dto);
         Toast.makeText(this.activity.context, "头像修改成功", Toast.LENGTH_SHORT).show();
         Intent resetIntent = new Intent("com.ydsport.action.reset.photo");
         this.activity.sendBroadcast(resetIntent);
         return;
      case 1004:
         if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
         }

         // obj holds the server's Msg text. The empty 1004 messages posted on a parse error or a
         // null response carry no obj.
         String msg = (String)message.obj;
         Toast.makeText(this.activity.context, msg, Toast.LENGTH_SHORT).show();
         return;
      case 1005:
         Toast.makeText(this.activity.context, "请检查网络", Toast.LENGTH_SHORT).show();
         return;
      case 2001:
         if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
         }

         // obj is the RtCode read by ReadRtCodeRunnable. A value of 0 opens the registration
         // prompt, and any other value opens the sporters message screen.
         if ((Integer)message.obj == 0) {
            this.activity.showRegisterDialog();
            return;
         }

         Intent sportersIntent = new Intent(this.activity.context, MySportersMessageAct.class);
         this.activity.startActivity(sportersIntent);
         return;
      case 2002:
         // Code 2002 comes from an unparsable response and only closes the progress dialog.
         if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
         }
      default:
      }
   }
}
