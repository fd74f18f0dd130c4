/*
 * Deletes yd_<versionName>.apk from AppUpdater.downloadDir when it exists; this is the file
 * downloadApk writes for that version. It runs on the thread started by
 * AppUpdater.deleteOldVersion and only logs errors.
 */
package com.example.ydsport.service;

import android.util.Log;

import com.example.ydsport.bean.YDVersion;

import java.io.File;

class OldApkDeleter implements Runnable {
    private final YDVersion version;

    OldApkDeleter(YDVersion ydVersion) {
        version = ydVersion;
    }

    @Override
    public void run() {
        try {
            final File newApk = new File(AppUpdater.downloadDir,
                    "yd_"+version.getVersionName()+".apk");
            if (newApk.exists()) {
                newApk.delete();
                Log.i("update", "delete");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
