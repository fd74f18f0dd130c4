/*
 * Gates log output on AppConfig.debugMode: every log method funnels into logIfEnabled with that
 * flag, and printDebug writes to standard output under the same flag. Toasts are shown regardless
 * of the flag.
 */
package com.example.ydsport.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * This is a utility class for logging and other log actions
 *
 */
public class LogUtils {
	public static void showToast(final Context context, final String message){
		showToastWithDuration(context, message, Toast.LENGTH_SHORT);
	}
	
	
	
	public static void showToastWithDuration(final Context context, final String message, final int duration) {
		// A null context or an empty message shows nothing; the warning reaches logcat only in
		// debug mode.
		if(context == null || StringUtils.isEmpty(message)){
			logAtLevel("log", "loggerUtil show args is invalid!!!",Log.ERROR);
			return;
		}
		
		// duration 以毫秒计，3000 及以上显示长时间
		int toastLength = Toast.LENGTH_SHORT;
		// Example: 2000 gives a short toast and 3500 a long one; passing Toast.LENGTH_LONG itself
		// (value 1) also gives a short one.
		if(duration >= 3000) {
			toastLength = Toast.LENGTH_LONG;
		}
		
		Toast.makeText(context, message, toastLength).show();
	}
	
	
	/**
	 * 统一方法入口,辅助打印
	 * @param msg
	 */
	public static void printDebug(String msg) {
		if (AppConfig.debugMode) {
			System.out.println(msg);
		}
	}
	
	public static void logVerbose(String tag, String text) {
		 logIfEnabled(tag, text, AppConfig.debugMode, Log.VERBOSE);
	}
	
	public static void logAtLevel(final String tag, final String text, final int level) {
		logIfEnabled(tag, text, AppConfig.debugMode, level);
	}
	
	public static void logError(String tag, String text) {
		 logIfEnabled(tag, text, AppConfig.debugMode, Log.ERROR);
	}
	
	/**
	 * Logs only when enabled is true; unrecognised levels such as Log.ASSERT fall back to verbose.
	 */
	public static void logIfEnabled(String tag, String text, boolean enabled, int level) {
		if(enabled) {
			switch(level) {
				case Log.VERBOSE :
					Log.v(tag, text);
					break;
				case Log.DEBUG :
					Log.d(tag, text);
					break;
				case Log.WARN :
					Log.w(tag, text);
					break;
				case Log.INFO :
					Log.i(tag, text);
					break;
				case Log.ERROR :
					Log.e(tag, text);
					break;
				default :
					Log.v(tag, text);
			}
		}
	}
			
}
