/*
 * Receives AppUpdater's result and error codes on the handler's thread. It turns them into toasts,
 * installer launches, cancellation of notification 200 and cleanup of downloaded files. Messages
 * include those from ApkDownloadTask, downloadApk, installApk and VersionChecker. Failure codes
 * -109, -106 and -105 also delete the version's APK through AppUpdater.deleteOldVersion.
 */
package com.example.ydsport.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.example.ydsport.bean.YDVersion;
import com.example.ydsport.utils.Application_ttd;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

class UpdateHandler extends Handler {
    final AppUpdater updater;

    UpdateHandler(AppUpdater updater) {
        this.updater = updater;
    }

    /**
     * Same check as AppUpdater.hasMatchingSignature: the archive must name this app's package and
     * carry the installed app's signatures, compared as sets. Any exception means no match.
     */
    private static boolean hasMatchingSignature(File apk) {
        try {
            Context ctx = Application_ttd.getInstance();
            PackageManager pm = ctx.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(),
                    PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null
                    || archive.signatures.length == 0
                    || !ctx.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures))
                            .equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Cleared before the switch, so every message lets startDownload run again, including
        // codes with no case such as 1006.
        updater.downloading = false;
        switch (msg.what) {
            case 1005:
                Log.i("update", "Combine and Save OK!");

                // Case 1005 expects arg1 to hold the version used in the file name and obj to hold
                // the old APK path as a String; an empty path skips deleting the old file.
                final File newApk = new File(AppUpdater.downloadDir, "yd_" + msg.arg1 + ".apk");
                String oldPath = (String) msg.obj;
                // The patch file is deleted before the signature check, so it is gone whether or
                // not the install starts.
                File newPatch = new File(AppUpdater.downloadDir, "YDSport.patch");
                if (newPatch.exists()) {
                    newPatch.delete();
                }

                if (!oldPath.equals("")) {
                    File oldApk = new File(oldPath);
                    if (oldApk.exists()) {
                        oldApk.delete();
                    }
                }

                // Only an existing, correctly signed file opens the installer; otherwise a failure
                // toast is shown.
                if (newApk.exists() && hasMatchingSignature(newApk)) {
                    Log.i("update", " newApk.exists() ");

                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_VIEW);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setDataAndType(Uri.fromFile(newApk),
                            "application/vnd.android.package-archive");

                    Application_ttd.getInstance().startActivity(i);

                } else {
                    Toast.makeText(Application_ttd.getInstance(), "增量升级失败",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case -110:
                if (updater.notificationManager != null) {
                    updater.notificationManager.cancel(200);
                }
                Toast.makeText(Application_ttd.getInstance(), "增量升级失败, 老版本已被删除！", Toast.LENGTH_SHORT)
                        .show();
                break;
            case -109:
                if (updater.notificationManager != null) {
                    updater.notificationManager.cancel(200);
                }
                Toast.makeText(Application_ttd.getInstance(), "解析新版本失败！", Toast.LENGTH_SHORT).show();

                // For -109, -106 and -105, obj must be the YDVersion; its downloaded file is then
                // deleted on a background thread.
                AppUpdater.deleteOldVersion(msg.obj);
                break;
            case -106:
                if (updater.notificationManager != null) {
                    updater.notificationManager.cancel(200);
                }
                Toast.makeText(Application_ttd.getInstance(), "获取服务器更新信息失败",
                        Toast.LENGTH_SHORT).show();

                AppUpdater.deleteOldVersion(msg.obj);

                break;
            case -105:
                if (updater.notificationManager != null) {
                    updater.notificationManager.cancel(200);
                }
                Toast.makeText(Application_ttd.getInstance(), "下载新版本失败", Toast.LENGTH_SHORT)
                        .show();

                AppUpdater.deleteOldVersion(msg.obj);
                break;

            // The storage codes -102 and -101 leave the notification alone, because downloadApk
            // posts them before calling showNotification.
            case -102:
                Toast.makeText(Application_ttd.getInstance(), "剩余空间不足，请整理SD卡！", Toast.LENGTH_LONG).show();
                break;
            case -101:
                Toast.makeText(Application_ttd.getInstance(), "没有SD卡，无法安装！", Toast.LENGTH_LONG).show();
                break;


            // version info received from the server
            case 2001: {
                YDVersion update = (YDVersion) msg.obj;

                int currentVersionCode = AppVersion.getVersionCode();

                // Only a strictly higher version code opens UpdateAct, with the version as extra
                // "obj", and marks the application connected; an equal or lower code does nothing.
                if (update.getVersionCode() > currentVersionCode) {
                    Log.e("tab", "----------version---------" + AppVersion.getVersionCode());

                    Intent i = new Intent();
                    i.setClass(Application_ttd.getInstance(), UpdateAct.class);
                    i.putExtra("obj", update);
                    // NEW_TASK is needed to start an activity from the application context.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Application_ttd.getInstance().startActivity(i);
                    Application_ttd.getInstance().setConnected(true);

                }
            }
            break;

            // network error
            case 2003:
                if (msg.arg1 <= 0) {
                    Toast.makeText(Application_ttd.getInstance(), "网络异常,请稍候重试", Toast.LENGTH_SHORT).show();
                }
                break;


        }
        super.handleMessage(msg);
    }
}
