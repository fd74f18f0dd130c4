/*
 * Uploads photoPath at quality 100 to the text-recognition endpoint on a worker thread. A
 * non-empty reply is stored in the activity's results under key 1. Nothing is posted to a handler,
 * so completion is only visible through results, and a failed upload leaves key 1 absent.
 */
package com.example.ydsport.activity.login;

import com.example.ydsport.utils.FileUploader;
import com.example.ydsport.utils.StringUtils;
import com.example.ydsport.utils.AppConfig;

class UploadImageOneRunnable implements Runnable {
    final RegistrationAthlete activity;

    UploadImageOneRunnable(RegistrationAthlete activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String url2 = FileUploader.uploadCompressedPic(this.activity.context,
                AppConfig.infoServer + "/realtime/regonizetext?m=1",
                this.activity.photoPath, 100);
        if (StringUtils.isNotEmpty(url2)) {
            this.activity.results.put(1, url2);
        }
    }
}
