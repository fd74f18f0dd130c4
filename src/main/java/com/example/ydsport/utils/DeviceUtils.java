/*
 * Reads and writes the login token in a private preferences file, and gives the device identifier
 * sent with requests.
 */
package com.example.ydsport.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

public class DeviceUtils {
	private static final String PREFS = "token";

	/**
	 * 登录后服务器发的 token
	 */
	public static String getToken(Context context) {
		// Returns an empty string when no token has been saved.
		return prefs(context).getString("token", "");
	}

	public static void saveToken(Context context, String token) {
		// commit writes synchronously before returning.
		prefs(context).edit().putString("token", token).commit();
	}

	/**
	 * 设备标识 (请求里的 imei)
	 */
	public static String getDeviceId(Context context) {
		// ANDROID_ID can be null, so it is replaced by an empty string.
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
