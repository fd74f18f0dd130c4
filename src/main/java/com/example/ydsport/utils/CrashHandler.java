/*
 * Installs itself as the process-wide uncaught-exception handler and turns each crash into a log
 * report. init stores the application object and the previous default handler. uncaughtException
 * counts crashes, starts two threads through handleException, waits three seconds so they can run,
 * then exits the app and kills the process. One of those threads calls sendErrorMail, which
 * appends the user, time and stack trace to the shared crashLog and, outside debug mode on Wi-Fi
 * with a user name, starts a MailSendTask thread. init must run before any crash, since
 * sendErrorMail reads app.
 */
package com.example.ydsport.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	public static CrashHandler getInstance() {
		return instance;
	}

	/**
	 * Returns true only when the INTERNET permission is granted and the active network is
	 * available with type name "WIFI"; any exception along the way ends in false.
	 */
	public static boolean isWifiConnected(Context context) {
		try {
			if (!hasPermission(context, "android.permission.INTERNET")) {
				return false;
			}
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();
			if (info != null && info.isAvailable()
					&& info.getTypeName().equals("WIFI")) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Asks the package manager about this app's own package; a thrown exception leaves the result
	 * false.
	 */
	public static boolean hasPermission(Context context, String permissionName) {
		boolean flag = false;
		try {
			int result = context.getPackageManager().checkPermission(
					permissionName, context.getPackageName());
			if (result == PackageManager.PERMISSION_GRANTED) {
				flag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * Created eagerly when the class loads; getInstance returns this object.
	 */
	private static CrashHandler instance = new CrashHandler();
	private DateFormat dateFormat;

	public CrashHandler() {
		dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		this.crashCount = 0;
		// Built from AppConfig.baseUrl once, when the instance is created, so later changes to
		// baseUrl do not reach it.
		serverUrl = AppConfig.baseUrl + "/user/userhandle.ashx?";
		crashLog = new StringBuilder();
	}

	private int crashCount;
	String serverUrl;
	StringBuilder crashLog;
	private Thread.UncaughtExceptionHandler defaultHandler;
	Application_ttd app;

	/**
	 * A null throwable gives false so the caller can fall back to the previous handler; otherwise
	 * both threads are started and true is returned at once, without waiting for them.
	 */
	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		} else {
			(new CrashNotifyThread(this)).start();
			(new ErrorMailThread(this, ex)).start();
			return true;
		}
	}

	/**
	 * Runs on the ErrorMailThread. crashLog is a field that is never reset, so text from earlier
	 * crashes in the same process stays in front of the new report.
	 */
	final void sendErrorMail(Throwable ex) {
		try {
			LogUtils.logVerbose("error", "enter send mail");
			StringWriter errors = new StringWriter();
			ex.printStackTrace(new PrintWriter(errors));
			long timestamp = System.currentTimeMillis();
			Date current = new Date(timestamp);
			String str = dateFormat.format(current);
			crashLog.append((new StringBuilder("账户ID:")).append(app.userId)
					.append("\r\n").toString());
			crashLog.append((new StringBuilder("姓名:")).append(app.userName)
					.append("\r\n").toString());
			crashLog.append((new StringBuilder("时间:")).append(str).toString());
			crashLog.append((new StringBuilder())
					.append(KeyboardUtil.getInfo())
					.append("\r\n").toString());
			crashLog.append((new StringBuilder("错误信息:")).append(
					errors.toString()).append("\r\n").toString());
			// The full report is logged at error level in every build, before the send check
			// below.
			Log.e("error", crashLog.toString());
			// 仅在非调试模式、WIFI 连接且有用户名时发送
			if (!AppConfig.debugMode && isWifiConnected(app)
					&& !StringUtils.isEmpty(app.userName)) {
				(new Thread(new MailSendTask(this))).start();
			}
		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}

	public void init(Application_ttd exApp) {
		app = exApp;
		// Keeps whatever handler was installed before, used only when handleException returns
		// false.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Example: the fourth uncaught exception makes crashCount 4, and the process is killed at
		// once without a report.
		crashCount++;
		if (crashCount > 3) {
			LogUtils.logError("error", "Too much CRASH. Kill process.");
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
		} else if (!handleException(ex) && defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		} else {
			try {
				// The three-second pause gives the notify and mail threads time to work before the
				// process ends.
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				LogUtils.logVerbose("error", (new StringBuilder()).append(
						"error : ").toString());
			}
			Application_ttd.getInstance().exitApp();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
		}
	}

}
