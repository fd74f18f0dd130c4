/*
 * Persists and clears login state in three private preference files: password login in "word", QQ
 * login in "QQword", and the session token with the user id in "token". The QQ openid and token
 * are stored under the same "usename" and "password" keys as the password login. The token is
 * mirrored to DeviceUtils. logout clears all three files and sets the application's loginRequired
 * flag; saveLocation writes the last coordinates to a separate "Lat" file.
 */
package com.example.ydsport.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的登录信息 (SharedPreferences)
 */
public class LoginUtils {
	// LoginActivity 启动时从 "word"、"QQword"、"token" 读回, 自动登录
	public static void saveAccount(Context context, String userName, String password) {
		// commit() writes synchronously, so the values are on disk before the method returns.
		prefs(context, "word").edit().putString("usename", userName).putString("password", password).commit();
	}

	/**
	 * QQ 登录的 openid 与 access_token
	 */
	public static void saveOpenLogin(Context context, String openId, String accessToken) {
		prefs(context, "QQword").edit().putString("usename", openId).putString("password", accessToken).commit();
	}

	public static void saveLoginToken(Context context, String token, String userId) {
		prefs(context, "token").edit().putString("token", token).putString("id", userId).commit();
		DeviceUtils.saveToken(context, token);
	}

	/**
	 * 退出登录: 清掉保存的登录信息
	 */
	public static void clearLogin(Context context) {
		prefs(context, "word").edit().clear().commit();
		prefs(context, "QQword").edit().clear().commit();
		prefs(context, "token").edit().clear().commit();
		// The device copy of the token is overwritten with an empty string rather than removed.
		DeviceUtils.saveToken(context, "");
	}

	public static void logout(Activity activity) {
		clearLogin(activity);
		// Login data is cleared first, so anything reacting to loginRequired already finds the
		// stored credentials gone.
		Application_ttd.getInstance().loginRequired = true;
	}

	/**
	 * 最近一次定位, LocationReceiver 从 "Lat" 的 "at"/"ng" 读回
	 */
	public static void saveLocation(Context context, String latitude, String longitude) {
		context.getSharedPreferences("Lat", Context.MODE_PRIVATE).edit().putString("at", latitude)
				.putString("ng", longitude).commit();
	}

	private static SharedPreferences prefs(Context context, String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}
}
