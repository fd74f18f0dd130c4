/*
 * Uploads photoPathSecond, compressed at the activity's quality setting, to the URL from
 * getUploadUrl(2). A non-empty reply is stored in results under key 2. A failure leaves that key
 * untouched, and nothing is posted.
 */
package com.example.ydsport.activity.login;

import com.example.ydsport.utils.FileUploader;
import com.example.ydsport.utils.StringUtils;

class UploadImageTwoRunnable implements Runnable {
    final RegistrationAthlete activity;

    UploadImageTwoRunnable(RegistrationAthlete activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String url1 = FileUploader.uploadCompressedPic(this.activity.context,
                this.activity.getUploadUrl(2),
                this.activity.photoPathSecond, this.activity.quality);
        if (StringUtils.isNotEmpty(url1)) {
            this.activity.results.put(2, url1);
        }
    }
}
