/*
 * Uploads photoPathThird, compressed at the activity's quality setting, to the URL that
 * getUploadUrl(3) returns. A non-empty reply is stored in results under key 3. A failure leaves
 * key 3 untouched, and no handler is told about it.
 */
package com.example.ydsport.activity.login;

import com.example.ydsport.utils.FileUploader;
import com.example.ydsport.utils.StringUtils;

class UploadImageThreeRunnable implements Runnable {
    final RegistrationAthlete activity;

    UploadImageThreeRunnable(RegistrationAthlete activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String url0 = FileUploader.uploadCompressedPic(this.activity.context,
                this.activity.getUploadUrl(3),
                this.activity.photoPathThird, this.activity.quality);
        if (StringUtils.isNotEmpty(url0)) {
            this.activity.results.put(3, url0);
        }
    }
}
