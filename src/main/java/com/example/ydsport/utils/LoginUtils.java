package com.example.ydsport.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的登录信息 (SharedPreferences)
 */
public class LoginUtils {
	private static final String PREFS = "login";

	public static void saveAccount(Context context, String userName, String password) {
		prefs(context).edit().putString("userName", userName).putString("password", password).commit();
	}

	/**
	 * 第三方登录的 openid 与类型
	 */
	public static void saveOpenLogin(Context context, String openId, String openType) {
		prefs(context).edit().putString("openId", openId).putString("openType", openType).commit();
	}

	public static void saveLoginToken(Context context, String token, String userId) {
		prefs(context).edit().putString("token", token).putString("userId", userId).commit();
		DeviceUtils.saveToken(context, token);
	}

	/**
	 * 退出登录: 清掉保存的登录信息
	 */
	public static void clearLogin(Context context) {
		prefs(context).edit().clear().commit();
		DeviceUtils.saveToken(context, "");
	}

	public static void logout(Activity activity) {
		clearLogin(activity);
		Application_ttd.getInstance().loginRequired = true;
	}

	/**
	 * 最近一次定位, LocationReceiver 从 "Lat" 的 "at"/"ng" 读回
	 */
	public static void saveLocation(Context context, String latitude, String longitude) {
		context.getSharedPreferences("Lat", Context.MODE_PRIVATE).edit().putString("at", latitude)
				.putString("ng", longitude).commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
