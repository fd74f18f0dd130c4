/*
 * Static helpers that start the camera or gallery with fixed request codes, so the calling
 * activity's onActivityResult must check for 5001 or 5002. The camera path hands its result over
 * through the static photoUri, which the caller reads once 5001 returns, and the loading dialog is
 * held in one static field shared by showLoading and hideLoading.
 */
package com.example.ydsport.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 照相 (请求 5001, 照片存到 photoUri) 与相册 (请求 5002) 等界面动作
 */
public class ActivityUtil {
	public static Uri photoUri;
	private static ProgressDialogHelper loading;

	public static void openCamera(Activity activity) {
		File dir = new File(AppConfig.sdcardYdsportDir);
		dir.mkdirs();
		// The timestamp in the name gives each shot its own file; the directory is created first
		// so the camera app has somewhere to write.
		photoUri = Uri.fromFile(new File(dir, "photo" + System.currentTimeMillis() + ".jpg"));
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		activity.startActivityForResult(intent, 5001);
	}

	public static void openAlbum(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, 5002);
	}

	/**
	 * 重新打开当前界面
	 */
	public static void refresh(Activity activity) {
		activity.recreate();
	}

	public static void showLoading(Context context) {
		// Replaces the tracked dialog, so hideLoading only dismisses the most recently shown one.
		loading = new ProgressDialogHelper(context);
		loading.showDialog("");
	}

	public static void hideLoading(Context context) {
		if (loading != null) {
			loading.dismissDialog();
		}
	}
}
