/*
 * Background upload of the image file at imagePath through FileUploader.uploadCompressedPic. The
 * returned string is posted to the info screen's handler, which passes a non-empty result on 1001
 * to requestFaceUpdate.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.FileUploader;
import com.example.ydsport.utils.StringUtils;

class UploadPhotoTask implements Runnable {
    final MySportersInfoAct activity;
    /**
     * Fixed at construction, so each upload needs a new task.
     */
    private final String imagePath;

    UploadPhotoTask(MySportersInfoAct activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void run() {
        // A failed upload returns "" and posts 1002; a non-empty value goes to the handler as 1001
        // with the returned string.
        String encodedPath = FileUploader.uploadCompressedPic(activity.activity, "http://ucapi.sportsapp.example/matchsys/img_upload.ashx?m=0", imagePath, 80);
        if (StringUtils.isNotEmpty(encodedPath)) {
            Message msg = new Message();
            msg.what = 1001;
            msg.obj = encodedPath;
            // The handler stores this string as photoPath before it starts the face update
            // request.
            activity.handler.sendMessage(msg);
            return;
        }
        activity.handler.sendEmptyMessage(1002);
    }
}
