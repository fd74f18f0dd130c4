/*
 * Bitmap LRU cache keyed by URL string that measures each entry with getByteCount, so the size
 * given to the constructor is a byte budget, not an entry count.
 */
package com.example.ydsport.activity.login;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 *
 * LRU Cache
 *
 */
class LogoCache extends LruCache {

	final LogoActvity activity;

	LogoCache(LogoActvity logoactvity, int size) {
		super(size);
		activity = logoactvity;
	}


	protected int sizeOfBitmap(String url, Bitmap bitmap) {
		return bitmap.getByteCount();
	}


	@Override
	protected int sizeOf(Object obj2, Object obj1) {
		return sizeOfBitmap((String) obj2, (Bitmap) obj1);
	}
}
