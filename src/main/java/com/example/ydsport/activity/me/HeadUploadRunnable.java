package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.FileUploader;
import com.example.ydsport.utils.StringUtils;

class HeadUploadRunnable implements Runnable {
   final MyBaseMessageAct activity;
   private final String imagePath;

   HeadUploadRunnable(MyBaseMessageAct activity, String imagePath) {
      this.activity = activity;
      this.imagePath = imagePath;
   }

   @Override
   public void run() {
      // A non-empty result is the uploaded image URL and is posted as 1001. A failed upload returns
      // "" and posts 1002, which shows the failure toast.
      String result = FileUploader.uploadCompressedPic(this.activity.context, "http://upload.example/matchsys/img_upload.ashx?m=0", this.imagePath, 80);
      if (StringUtils.isNotEmpty(result)) {
         Message message = new Message();
         message.what = 1001;
         message.obj = result;
         this.activity.handler.sendMessage(message);
      } else {
         this.activity.handler.sendEmptyMessage(1002);
      }

   }
}
