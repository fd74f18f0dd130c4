/*
 * Logs a message at info level under the given tag and posts a short toast through the activity's
 * UI thread. It can therefore be called from any thread.
 */
package com.example.ydsport.utils;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

public class ToastUtil {

	/**
	 * 在界面线程上提示 message, 并以 tag 记日志
	 */
	public static void showToast(final Activity activity, final String message, String tag) {
		Log.i(tag, message);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
