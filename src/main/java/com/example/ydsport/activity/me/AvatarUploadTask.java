/*
 * Uploads the image at imagePath through FileUploader.uploadCompressedPic, with 80 as its last
 * argument, on whatever thread runs this task. It then posts to uiHandler: code 1001 carrying the
 * URL, or an empty 1002.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.FileUploader;
import com.example.ydsport.utils.StringUtils;

class AvatarUploadTask implements Runnable {

    final MeMyActionActivity activity;

    private final String imagePath;

    AvatarUploadTask(MeMyActionActivity mymyactionactivity, String avatarPath) {
        activity = mymyactionactivity;
        imagePath = avatarPath;
    }

    @Override
    public void run() {
        String url = FileUploader.uploadCompressedPic(activity,
                "http://ucapi.sports.example/matchsys/img_upload.ashx?m=0", imagePath, 80);
        // A null or empty URL counts as a failed upload.
        if (StringUtils.isNotEmpty(url)) {
            Message msg = new Message();
            msg.what = 1001;
            msg.obj = url;
            activity.uiHandler.sendMessage(msg);
        } else {
            activity.uiHandler.sendEmptyMessage(1002);// 上传失败
        }
    }

}
