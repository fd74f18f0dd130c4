/*
 * Shows the crash toast from a fresh thread: a Toast needs a Looper on its thread, so run prepares
 * one and then loops, which keeps this thread alive.
 */
package com.example.ydsport.utils;

import android.os.Looper;
import android.widget.Toast;

/**
 * 崩溃时提示用户
 */
class CrashNotifyThread extends Thread {
	final CrashHandler crashHandler;

	CrashNotifyThread(CrashHandler crashHandler) {
		this.crashHandler = crashHandler;
	}

	@Override
	public void run() {
		Looper.prepare();
		Toast.makeText(crashHandler.app, "很抱歉,程序出现异常,即将退出", Toast.LENGTH_LONG).show();
		Looper.loop();
	}
}
