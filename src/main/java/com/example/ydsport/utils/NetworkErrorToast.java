/*
 * Runnable that shows a long network-error toast; loginUser posts it to the main looper so that it
 * runs on the UI thread.
 */
package com.example.ydsport.utils;

import android.content.Context;
import android.widget.Toast;

class NetworkErrorToast implements Runnable {
	private final Context context;

	NetworkErrorToast(final Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		Toast.makeText(context, "这个真的是网络异常问题", Toast.LENGTH_LONG).show();
	}
}
