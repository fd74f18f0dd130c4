/*
 * Bitmap helpers: plain or size-limited decoding from a path, decoding from a content URI, turning
 * a URI into a file path, and shrinking a bitmap so its longer side is at most 800.
 */
package com.example.ydsport.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

	public static Bitmap loadBitmap(String path) {
		return BitmapFactory.decodeFile(path);
	}

	/**
	 * 按不小于 width x height 的最大缩小倍数解码
	 */
	public static Bitmap decodeBitmap(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass reads only the dimensions into options, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample size while the halved image still covers the target; a 4000x3000 file
		// with target 1000x700 goes 1, 2, 4 and stops because 4000/8 is below 1000, so it decodes
		// at 1000x750.
		while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * content:// 或 file:// 地址对应的文件路径
	 */
	public static String getFilePath(Uri uri, Context context) {
		if (uri == null) {
			return null;
		}
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null,
				null, null);
		// With no cursor from the resolver the raw URI path is returned; a cursor with no rows
		// gives null.
		if (cursor == null) {
			return uri.getPath();
		}
		String path = cursor.moveToFirst() ? cursor.getString(0) : null;
		cursor.close();
		return path;
	}

	public static Bitmap getBitmapFromUri(Uri uri, Activity activity) {
		try {
			InputStream in = activity.getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			return bitmap;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 长边大于 800 时按比例缩到 800
	 */
	public static Bitmap reduceBitmap(Bitmap bitmap) {
		int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
		if (max <= 800) {
			return bitmap;
		}
		// Both sides are scaled by 800/max, keeping the aspect ratio: 1600x1200 becomes 800x600.
		return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 800 / max, bitmap.getHeight() * 800 / max, true);
	}
}
