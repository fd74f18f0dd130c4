/*
 * Runs AppUpdater.downloadApk for one YDVersion on an AsyncTask worker thread. Back on the UI
 * thread it removes download notification 200 and passes any downloaded file to installApk.
 */
package com.example.ydsport.service;

import android.os.AsyncTask;

import com.example.ydsport.bean.YDVersion;

import java.io.File;

class ApkDownloadTask extends AsyncTask {
    final AppUpdater updater;
    private YDVersion version;

    public ApkDownloadTask(AppUpdater updater, YDVersion version) {
        super();
        this.updater = updater;
        this.version = version;
    }

    protected File downloadInBackground(String... urls) {
        File file = null;
        try {
            file = updater.downloadApk(version);
        } catch (Exception e) {
            // Code -105 makes UpdateHandler cancel the notification, show a failure toast and
            // delete this version's APK file.
            updater.handler.obtainMessage(-105, version).sendToTarget();
            e.printStackTrace();
        }
        return file;
    }

    protected void onDownloadFinished(File result) {
        if (updater.notificationManager != null) {
            updater.notificationManager.cancel(200);
        }
        // A null result skips installation; the null-returning paths in downloadApk post their own
        // handler messages, except the one taken when running is false.
        if (result!=null){
            updater.installApk(result,version);
        }
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object... params) {
        return downloadInBackground((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onDownloadFinished((File) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
