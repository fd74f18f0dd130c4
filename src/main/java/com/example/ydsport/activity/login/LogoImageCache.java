/*
 * Lets Volley's ImageLoader store and look up bitmaps by URL in the LruCache passed in; getBitmap
 * returns null when the URL is not cached.
 */
package com.example.ydsport.activity.login;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

class LogoImageCache implements ImageCache {

	private final LruCache cache;

	final LogoActvity activity;


	LogoImageCache(LogoActvity logoactvity, LruCache lrucache) {
		activity = logoactvity;
		cache = lrucache;
	}


	@Override
	public Bitmap getBitmap(String url) {
		return (Bitmap) cache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}

}
