/*
 * Small static helpers. They hide the soft keyboard for a view's window, check whether external
 * storage is mounted and has a given number of free megabytes, and build a device description
 * string for error reports.
 */
package com.example.ydsport.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

	/**
	 * 收起软键盘
	 */
	public static void hideKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * SD 卡剩余空间是否不少于 mb 兆
	 */
	public static boolean hasFreeSpace(long mb) {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Integer division floors free bytes to whole MiB, so 1.9 MiB free counts as 1 and fails a
		// check for 2.
		return stat.getAvailableBytes() / (1024 * 1024) >= mb;
	}

	/**
	 * 设备信息 (错误报告用)
	 */
	public static String getInfo() {
		return "\r\n设备:" + Build.MANUFACTURER + " " + Build.MODEL + "\r\n系统:" + Build.VERSION.RELEASE
				+ " (SDK " + Build.VERSION.SDK_INT + ")";
	}
}
