/*
 * Colours the activity's status bar only once tinting is enabled and only on API 21 or later.
 * Otherwise setTintColor does nothing, and enabling later does not reapply an earlier colour.
 */
package com.example.ydsport.utils;

import android.app.Activity;
import android.os.Build;

/**
 * 状态栏着色
 */
public class SystemBarTintManager {
	private final Activity activity;
	private boolean enabled;

	public SystemBarTintManager(Activity activity) {
		this.activity = activity;
	}

	public void setStatusBarTintEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setTintColor(int color) {
		if (enabled && Build.VERSION.SDK_INT >= 21) {
			activity.getWindow().setStatusBarColor(color);
		}
	}
}
