/*
 * Holds a cache key, its bitmap and the BitmapCache that owns it. The fields are set only in the
 * constructor, and BitmapCache looks entries up by key.
 */
package com.example.ydsport.activity.nearby;

import android.graphics.Bitmap;

public class CacheEntry {
	private String key;
	private Bitmap bitmap;
	final BitmapCache owner;

	public CacheEntry(BitmapCache c, String k, Bitmap b) {
		owner = c;
		key = k;
		bitmap = b;
	}

	public String getKey() {
		return key;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
