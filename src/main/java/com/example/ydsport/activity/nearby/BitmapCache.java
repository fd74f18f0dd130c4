/*
 * Keeps up to maxSize decoded bitmaps keyed by string in one shared list, ordered with the most
 * recently used first. loadBitmap returns a cached bitmap and moves it to the front. On a miss it
 * decodes one from the given bytes, or fetches it from ImageCache, and stores it through
 * putBitmap. Both methods lock the entries list. loadBitmap calls putBitmap while it still holds
 * that lock, which works because Java monitors are reentrant.
 */
package com.example.ydsport.activity.nearby;

import android.graphics.Bitmap;

import com.example.ydsport.db.ImageCache;

import java.util.LinkedList;
import java.util.List;

public class BitmapCache {
	private static BitmapCache instance;
	/**
	 * trimToSize runs once the list reaches this size. With 20 entries it drops one, and the front
	 * insert brings the list back to 20, so it never holds more.
	 */
	private final int maxSize = 20;
	public List<CacheEntry> entries;

	private BitmapCache() {
		entries = new LinkedList<CacheEntry>();
	}

	public static synchronized BitmapCache getInstance() {
		if (instance == null)
			instance = new BitmapCache();
		return instance;
	}

	/**
	 * Linear scan by key. A null or empty key never matches. Both callers hold the entries lock
	 * while scanning.
	 */
	private CacheEntry findEntry(String key) {
		if (key != null && !key.equals("")) {
			for (CacheEntry entry : entries)
				if (entry != null && entry.getKey().equals(key))
					return entry;
		}

		return null;
	}

	// Drops entries from the tail (least recently used) until below the limit
	private void trimToSize() {
		// The size is read again on each pass, so the loop stops as soon as the list is below
		// maxSize.
		for (int size = entries.size(); size >= maxSize; size = entries.size())
			entries.remove( size - 1);
	}

	public Bitmap loadBitmap(String key, byte data[]) {
		if (key != null && !key.equals("")) {
			Bitmap bitmap;
			synchronized (entries) {
				CacheEntry entry = findEntry(key);
				if (entry != null) {
					entries.remove(entry);
					// Moving a hit to the front keeps the tail as the least recently used entry,
					// which trimToSize removes first.
					entries.add(0, entry);
					bitmap = entry.getBitmap();
				} else {
					if (data != null && data.length > 0) {
						bitmap = ImageUtils.decodeScaledImageBytes(data, 160, 200);
					} else {
						bitmap = ImageCache.getInstance().getBitmap(key, 160, 160);
					}
					// putBitmap rejects a null bitmap, so a failed decode is not cached and null
					// is returned.
					Boolean suss = putBitmap(key, bitmap);
					if (!suss.booleanValue())
						bitmap = null;
				}
			}
			return bitmap;
		} else {
			return null;
		}
	}

	public Boolean putBitmap(String key, Bitmap bitmap) {
		Boolean bool;
		if (key != null && bitmap != null && !key.equals("")) {
			synchronized (entries) {
				CacheEntry entry = findEntry(key);
				if (entry == null) {
					if (entries.size() >= maxSize)
						trimToSize();
					CacheEntry temp = new CacheEntry(this, key, bitmap);
					entries.add(0, temp);
				} else {
					entries.remove(entry);
					entries.add(0, entry);
				}
			}
			bool = Boolean.valueOf(true);
		} else {
			bool = Boolean.valueOf(false);
		}
		
		return bool;
	}
}
