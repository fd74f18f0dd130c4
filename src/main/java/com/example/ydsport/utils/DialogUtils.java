/*
 * Keeps at most one message box in a static field, and offers a blocking helper that downloads and
 * decodes an image from a URL.
 */
package com.example.ydsport.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

public class DialogUtils {
	private static AlertDialog dialog;

	public static void showMessage(Activity activity, String message) {
		// Closes the previous message first, so only one stays up.
		dismissDialog();
		dialog = new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("确定", null).show();
	}

	public static void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
	}

	/**
	 * 下载网络图片 (不在界面线程调用); 失败时为 null
	 */
	public static Bitmap loadBitmap(String url) {
		try {
			InputStream in = new URL(url).openStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
