/*
 * Drives in-app updates through one shared instance. checkUpdate and fetchVersion start background
 * version lookups, startDownload launches an ApkDownloadTask that calls downloadApk, and
 * installApk opens the system installer for a correctly signed APK. Progress lives in the fields
 * totalSize, downloadedSize, progress and tickCount and is drawn into an ongoing notification with
 * id 200. Results and failures travel as numeric codes to the UpdateHandler in handler, which
 * clears the downloading flag on every message.
 */
package com.example.ydsport.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.RemoteViews;

import com.example.ydsport.R;
import com.example.ydsport.activity.login.LogoActvity;
import com.example.ydsport.bean.YDVersion;
import com.example.ydsport.utils.Application_ttd;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class AppUpdater {
	private static AppUpdater instance;
	/**
	 * Computed once at class load; APKs are stored here as yd_<versionName>.apk, the same name
	 * that OldApkDeleter builds.
	 */
	static final String downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath()+"/ydsports/download";
	NotificationManager notificationManager;
	private Notification notification;
	/**
	 * Set once a task is started and cleared by UpdateHandler on any message, so only one download
	 * task runs at a time.
	 */
	boolean downloading=false;
	public boolean checking=false;
	private boolean running=true;
	private int totalSize = 0;
	private int downloadedSize = 0;
	private RemoteViews notificationView = null;
	double progress = 0;
	int tickCount = 0;
	public static AppUpdater getInstance() {
		if (instance == null) {
			instance = new AppUpdater();
		}
		return instance;
	}
	/**
	 * Handler's no-argument constructor binds to the Looper of the thread that creates the
	 * instance, so getInstance must first run on a thread that has one; worker threads post to it.
	 */
	Handler handler=new UpdateHandler(this);

	/**
	 * Takes Object because UpdateHandler passes msg.obj straight through; the cast throws if obj
	 * is not a YDVersion.
	 */
	static void deleteOldVersion(Object oldVersion) {

		final YDVersion ydVersion=(YDVersion) oldVersion;
		final Thread deleteOldVersionThread=new Thread(new OldApkDeleter(ydVersion));
		deleteOldVersionThread.start();
	}
	/**
	 * Rounds half up to two decimals, e.g. 0.456 becomes 0.46, shown as 46%. NaN or infinite input
	 * makes the BigDecimal constructor throw, and the value comes back unchanged.
	 */
	public double roundTwo(double d) {
		try {
			BigDecimal b = new BigDecimal(d);
			d = b.setScale(2, BigDecimal.ROUND_HALF_UP)
					.doubleValue();
		} catch (Exception e) {
		}
		return d;
	}

	public void startDownload(YDVersion version) {
		if (notificationManager == null) {
			notificationManager = (NotificationManager) Application_ttd
					.getInstance().getSystemService(
							Context.NOTIFICATION_SERVICE);
		}
		// While a download is in flight, further calls do nothing, so a second request is dropped
		// rather than queued.
		if(!downloading){
			new ApkDownloadTask(AppUpdater.getInstance(), version)
					.execute(new String[]{version.getUrl()});
			downloading = true;
		}

	}

	protected void installApk(File parames, YDVersion iydVersion) {
		try {
			Log.i("update", "installApk file name : " + parames.getName());
			Log.i("update", "iydVersion getUpdateUrl name : " + iydVersion.getUrl());
			// Paths that are empty, have no dot, or end in neither .apk nor .patch post -109, as
			// do a failed signature check and any exception; UpdateHandler then deletes this
			// version's download.
			if (parames != null
					&& !com.example.ydsport.utils.StringUtils.isEmpty(parames.toString())
					&& parames.toString().indexOf(".") > -1) {

				if (parames.toString().endsWith(".apk")) {
					if (!hasMatchingSignature(parames)) {
						handler.obtainMessage(-109, iydVersion).sendToTarget();
						return;
					}
					Intent i = new Intent();
					i.setAction(Intent.ACTION_VIEW);
					i.setDataAndType(Uri.fromFile(parames),
							"application/vnd.android.package-archive");
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Application_ttd.getInstance().startActivity(i);
					// UpdateHandler has no case for 1006, so this message only clears its
					// downloading flag.
					handler.sendEmptyMessage(1006);
				} else if (parames.toString().endsWith(".patch")) {

				} else {
					handler.obtainMessage(-109, iydVersion)
							.sendToTarget();
				}
			} else {
				handler.obtainMessage(-109, iydVersion).sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
			handler.obtainMessage(-109, iydVersion).sendToTarget();
		}
	}

	/**
	 * Accepts the archive only if it has signatures, declares this app's package name and carries
	 * the same set of signatures as the installed package. HashSet comparison ignores order and
	 * duplicates, so [A,B] matches [B,A]. Any exception counts as a mismatch.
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

	/**
	 * Unlike checkUpdate, this ignores the checking flag and delivers the parsed version to the
	 * caller's handler, not to UpdateHandler. It creates downloadDir first, because createNewFile
	 * in downloadApk throws when the folder is missing.
	 */
	public void fetchVersion(boolean update,Handler handler) {
		int currentVersionCode = AppVersion.getVersionCode();
		String currentVersion = AppVersion.getVersionName();


		File backPath = new File(downloadDir);
		if (!backPath.exists()) {
			backPath.mkdirs();
		} else {
			File newApk;
            newApk = new File(downloadDir, "yd_"+currentVersion+".apk");
			if (newApk.exists()) {
			}
		}

		new Thread(new VersionFetcher(this,handler)).start();
	}

	/**
	 * Streams the APK into yd_<versionName>.apk in downloadDir and returns that file. It returns
	 * null after posting -101 when isSdCardMounted is false, -102 when hasFreeSpace is false, or
	 * -106 for an unknown length or any exception. It runs on the ApkDownloadTask worker thread.
	 */
	public File downloadApk(final YDVersion version) {
		RandomAccessFile outputStream = null;
		BufferedInputStream bis = null;
		InputStream is = null;
		HttpURLConnection conn = null;
		String apkPath;

		apkPath =version.getUrl();
		Log.i("update", " getFileFromServer path " + apkPath);


		try {
            if (!com.example.ydsport.utils.KeyboardUtil.isSdCardMounted()) {
                handler.sendEmptyMessage(-101);
                return null;
            }

            try {
                // at least 10 MB must be free on the SD card
                if (com.example.ydsport.utils.KeyboardUtil.hasFreeSpace(10L)) {

                } else {
                    handler.sendEmptyMessage(-102);
                    return null;
                }
            } catch (Exception e) {
                // A failing space check is only logged, and the download continues.
                e.printStackTrace();
            }

            File newApk = new File(downloadDir, "yd_"+version.getVersionName()+".apk");
            if (!newApk.exists()) {
                newApk.createNewFile();
            }

            outputStream = new RandomAccessFile(newApk, "rw");

            URL url = new URL(apkPath);
            outputStream.seek(0);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5 * 1000);
            conn.connect();
            if (conn != null) {
                // getContentLength returns -1 when the server sends no length, and the next check
                // rejects that.
                totalSize = conn.getContentLength();
            }

            if (totalSize > -1) {
                // showNotification also resets downloadedSize to 0, so it must run before the read
                // loop starts counting.
                showNotification();
            } else {
                handler.obtainMessage(-106, version).sendToTarget();
                return null;
            }

            is = conn.getInputStream();
            bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            // Reads up to 1 KB per pass. The loop ends at end of stream, or early when running is
            // false, in which case null is returned instead of the file.
            while (running) {
                len = bis.read(buffer);
                if (len == -1) {
                    break;
                }
                outputStream.write(buffer, 0, len);
                downloadedSize += len;
                updateProgress();
            }

            if (!running) {
                return null;
            } else {
                return newApk;
            }

        } catch (Exception e) {
            e.printStackTrace();
            handler.obtainMessage(-106, version).sendToTarget();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (bis != null) {
                    bis.close();
                }
                if (is != null) {
                    is.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e2) {
            }
        }
		return null;
	}

	/**
	 * Skipped while checking is true. Otherwise VersionChecker posts code 2001 to handler, and
	 * UpdateHandler opens UpdateAct only if the server's version code is higher.
	 */
	public void checkUpdate() {


        com.example.ydsport.utils.LogUtils.printDebug("-----checkIng---" + checking);

        if (!checking) {

            int currentVersionCode = AppVersion.getVersionCode();
            String currentVersion = AppVersion.getVersionName();


            File backPath = new File(downloadDir);
            if (!backPath.exists()) {
                backPath.mkdirs();
            } else {
                File newApk;
                newApk = new File(downloadDir, "yd_"+currentVersion+".apk");
                if (newApk.exists()) {
                }
            }

            new Thread(new VersionChecker(this)).start();
        }

	}

	/**
	 * Builds ongoing notification 200, whose progress bar has maximum totalSize, so totalSize must
	 * be set first. A second layout is used when Build.MODEL contains "MI", and tapping the
	 * notification opens LogoActvity. Errors are only logged.
	 */
	public void showNotification() {
		try {
			notification = new Notification();
			if (Build.MODEL.contains("MI")) {
				notificationView = new RemoteViews(Application_ttd.getInstance()
						.getPackageName(), R.layout.login_update_notify_for_mi3);
			} else {
				notificationView = new RemoteViews(Application_ttd.getInstance()
						.getPackageName(), R.layout.login_update_notify);
			}
			notificationView.setImageViewResource(R.id.imageView_update,
					R.drawable.logo);
			notificationView.setTextViewText(R.id.textView_update_appname,
					Application_ttd.getInstance().getString(R.string.app_name));
			downloadedSize = 0;
			notificationView.setProgressBar(R.id.progressBar_update, totalSize,
					downloadedSize, false);
			notificationView.setTextViewText(R.id.textView_update_percent,
					(int) (roundTwo(progress) * 100) + "%");

			notification.icon = R.drawable.logo;
			// FLAG_ONGOING_EVENT keeps the user from dismissing the notification; it stays until
			// code cancels id 200.
			notification.flags = Notification.FLAG_ONGOING_EVENT;
			notification.contentView = notificationView;

			Intent it = new Intent();
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			it.setClass(Application_ttd.getInstance(), LogoActvity.class);

			PendingIntent contentIntent = PendingIntent.getActivity(
					Application_ttd.getInstance(), 0, it,
					PendingIntent.FLAG_UPDATE_CURRENT);
			notification.contentIntent = contentIntent;

			notificationManager.notify(200, notification);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}



	// refreshes the notification only on every 201st call to limit updates
	public void updateProgress() {
		// Example: 512,000 of 1,024,000 bytes gives progress 0.5 and shows 50%. A count above
		// totalSize is clamped first, so progress stays at most 1. With totalSize 0 the ratio is
		// NaN, roundTwo returns it unchanged, and the int cast shows 0%.
		if (tickCount == 200) {
			tickCount = 0;
			if (downloadedSize >= totalSize)
				downloadedSize = totalSize;
			progress = downloadedSize * 1.0 / (totalSize * 1.0);
			notification.contentView.setTextViewText(
					R.id.textView_update_percent,
					(int) (roundTwo(progress) * 100) + "%");
			notification.contentView.setProgressBar(R.id.progressBar_update,
					totalSize, downloadedSize, false);
			notificationManager.notify(200, notification);
		} else {
			tickCount++;
		}

	}
}
