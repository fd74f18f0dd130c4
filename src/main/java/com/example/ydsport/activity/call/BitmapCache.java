/*
 * LRU bitmap cache keyed by string, whose entries are weighed in bytes, so maxSize is a byte
 * budget rather than an entry count.
 */
package com.example.ydsport.activity.call;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * 按字节大小计算占用的 Bitmap 缓存
 */
class BitmapCache extends LruCache<String, Bitmap> {
    final ActionMoneyPayActivity activity;

    BitmapCache(ActionMoneyPayActivity activity, int maxSize) {
        super(maxSize);
        this.activity = activity;
    }

	/**
	 * Weight is getByteCount; for example, a 100x100 ARGB_8888 bitmap counts as 40000.
	 */
	protected int bitmapSize(String key, Bitmap bitmap) {
		return bitmap.getByteCount();
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return bitmapSize(key, value);
	}

}
