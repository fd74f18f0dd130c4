/*
 * Uploads the selected identity card picture on a worker thread and reports the result to
 * RegistraGetCameraPhotoActNew's uploadHandler. The returned token is posted as message 1003, or a
 * failure as 1004.
 */
package com.example.ydsport.activity.login;

import android.os.Message;

import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.FileUploader;
import com.example.ydsport.utils.StringUtils;

class UploadCardImageNewRunnable implements Runnable {
    final RegistraGetCameraPhotoActNew activity;

    UploadCardImageNewRunnable(RegistraGetCameraPhotoActNew activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Marks the upload as in progress and clears the previous token first, so no earlier token
        // remains while this request runs.
        this.activity.pictureState = 0;
        this.activity.photoToken = "";
        String temp = "http://api.sports.example/matchsys/img_upload.ashx?m=1&img_type=card_a&token="
                + Application_ttd.getInstance().sessionKey;
        // Compresses picturePath at quality 80 and sends it to the card upload endpoint, with the
        // session key as the token.
        String str = FileUploader.uploadCompressedPic(this.activity.activity, temp,
                this.activity.picturePath, 80);
        // Any reply that isNotEmpty rejects is reported as failure 1004, with no body.
        if (StringUtils.isNotEmpty(str)) {
            Message message = new Message();
            message.what = 1003;
            message.obj = str;
            this.activity.uploadHandler.sendMessage(message);
        } else {
            this.activity.uploadHandler.sendEmptyMessage(1004);
        }
    }
}
