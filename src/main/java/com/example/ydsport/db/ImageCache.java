/*
 * Lazily created singleton that decodes local image files at a requested size, using the file path
 * as the key; no bitmap is kept in memory between calls.
 */
package com.example.ydsport.db;

import android.graphics.Bitmap;

import com.example.ydsport.utils.BitmapUtil;

import java.io.File;

/**
 * 本地图片: key 为图片文件路径
 */
public class ImageCache {
	private static ImageCache instance;

	public static synchronized ImageCache getInstance() {
		if (instance == null) {
			instance = new ImageCache();
		}
		return instance;
	}

	/**
	 * 按 width x height 解码文件; 文件不存在时为 null
	 */
	public Bitmap getBitmap(String key, int width, int height) {
		// Checking for the file first gives callers null for a missing path instead of a decode
		// attempt.
		if (!new File(key).exists()) {
			return null;
		}
		return BitmapUtil.decodeBitmap(key, width, height);
	}
}
